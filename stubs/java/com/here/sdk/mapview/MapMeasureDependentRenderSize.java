// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import java.util.Collections;
import java.util.Map;

public final class MapMeasureDependentRenderSize {
    public final RenderSize.Unit unit;
    public final Map<Double, Double> sizes;
    public final double size;

    public MapMeasureDependentRenderSize(RenderSize.Unit unit, double size) {
        this.unit = unit;
        this.size = size;
        this.sizes = Collections.emptyMap();
    }

    public MapMeasureDependentRenderSize(MapMeasure.Kind kind, RenderSize.Unit unit, Map<Double, Double> sizes) {
        this.unit = unit;
        this.sizes = sizes;
        this.size = sizes.isEmpty() ? 0 : sizes.values().iterator().next();
    }
}

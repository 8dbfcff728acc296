// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import com.here.sdk.core.GeoCoordinates;

public final class MapMarker3D {
    public final GeoCoordinates coordinates;
    public final MapImage image;
    public final double scale;
    public final RenderSize.Unit unit;
    private boolean depthCheckEnabled = true;

    public MapMarker3D(GeoCoordinates coordinates, MapImage image, double scale, RenderSize.Unit unit) {
        this.coordinates = coordinates;
        this.image = image;
        this.scale = scale;
        this.unit = unit;
    }

    public void setDepthCheckEnabled(boolean enabled) { depthCheckEnabled = enabled; }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import com.here.sdk.core.GeoCoordinates;

public final class MapMarker3D {
    public GeoCoordinates coordinates;
    public final MapImage image;
    public final double scale;
    public final RenderSize.Unit unit;
    private boolean depthCheckEnabled = true;
    private double bearing;

    public MapMarker3D(GeoCoordinates coordinates, MapImage image, double scale, RenderSize.Unit unit) {
        this.coordinates = coordinates;
        this.image = image;
        this.scale = scale;
        this.unit = unit;
    }

    public void setDepthCheckEnabled(boolean enabled) { depthCheckEnabled = enabled; }

    public void setBearing(double degrees) { bearing = degrees; }

    public double getBearing() { return bearing; }
}

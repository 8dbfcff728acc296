// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

public final class MapMeasure {
    public enum Kind { ZOOM_LEVEL, DISTANCE_IN_METERS }

    /** Camera distance at zoom level 0 in this stand-in; each level halves it. */
    static final double EARTH_VIEW_METERS = 35_000_000.0;

    public final Kind kind;
    public final double value;

    public MapMeasure(Kind kind, double value) { this.kind = kind; this.value = value; }

    double toZoomLevel() {
        return kind == Kind.ZOOM_LEVEL ? value : Math.log(EARTH_VIEW_METERS / Math.max(value, 1.0)) / Math.log(2);
    }
}

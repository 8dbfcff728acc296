// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core;

public final class GeoCircle {
    public GeoCoordinates center;
    public double radiusInMeters;

    public GeoCircle(GeoCoordinates center, double radiusInMeters) { this.center = center; this.radiusInMeters = radiusInMeters; }
}

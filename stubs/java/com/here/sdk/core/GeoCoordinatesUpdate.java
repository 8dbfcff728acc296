// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core;

public final class GeoCoordinatesUpdate {
    public double latitude;
    public double longitude;

    public GeoCoordinatesUpdate(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }

    public GeoCoordinatesUpdate(GeoCoordinates coordinates) { this(coordinates.latitude, coordinates.longitude); }
}

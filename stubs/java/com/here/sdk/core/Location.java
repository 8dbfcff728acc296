// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core;

import java.util.Date;

public final class Location {
    public GeoCoordinates coordinates;
    public Double bearingInDegrees;
    public Double horizontalAccuracyInMeters;
    public Double bearingAccuracyInDegrees;
    public Double speedInMetersPerSecond;
    public Date time;

    public Location(GeoCoordinates coordinates) { this.coordinates = coordinates; }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;

public final class Waypoint {
    public GeoCoordinates coordinates;
    /** Direction of travel at the waypoint, null when unknown. */
    public Double headingInDegrees;

    public Waypoint(GeoCoordinates coordinates) { this.coordinates = coordinates; }
}

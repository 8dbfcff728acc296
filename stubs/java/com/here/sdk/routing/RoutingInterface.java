// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

import java.util.List;

/** What the online and offline routing engines have in common. */
public interface RoutingInterface {
    void calculateRoute(List<Waypoint> waypoints, CarOptions carOptions, CalculateRouteCallback callback);
}

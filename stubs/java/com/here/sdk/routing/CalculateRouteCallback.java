// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

import java.util.List;

public interface CalculateRouteCallback {
    /** routingError is null when routes holds the result. */
    void onRouteCalculated(RoutingError routingError, List<Route> routes);
}

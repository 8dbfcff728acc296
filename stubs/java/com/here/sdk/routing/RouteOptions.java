// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

public final class RouteOptions {
    public OptimizationMode optimizationMode = OptimizationMode.FASTEST;
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

/** Routes on installed map data; the stand-in routes as RoutingEngine does. */
public class OfflineRoutingEngine extends RoutingEngine {}

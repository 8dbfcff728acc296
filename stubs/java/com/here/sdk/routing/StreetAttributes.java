// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

public enum StreetAttributes { CONTROLLED_ACCESS_HIGHWAY, MOTORWAY, RAMP, BUILT_UP_AREA }

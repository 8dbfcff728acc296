// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

public enum RoadFeatures { TOLL_ROAD, CONTROLLED_ACCESS_HIGHWAY, DIRT_ROAD, TUNNEL, U_TURNS }

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.prefetcher;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.navigation.NavigatorInterface;

/** There is no map data to fetch: the calls return at once. */
public final class RoutePrefetcher {
    public RoutePrefetcher(SDKNativeEngine engine) {}

    public void prefetchAroundLocationWithRadius(GeoCoordinates center, double radiusInMeters) {}

    public void prefetchAroundRouteOnIntervals(NavigatorInterface navigator) {}
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

import com.here.sdk.core.GeoBox;
import java.util.ArrayList;
import java.util.List;

public final class Section {
    public RoutePlace departurePlace;
    public GeoBox boundingBox;
    public List<Maneuver> maneuvers = new ArrayList<>();
    public List<Span> spans = new ArrayList<>();
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

import com.here.sdk.core.GeoPolyline;
import java.util.ArrayList;
import java.util.List;

public final class Route {
    public List<Section> sections = new ArrayList<>();
    public GeoPolyline geometry = new GeoPolyline(new ArrayList<>());
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
// Its "route" is the straight line through the waypoints, so callers get a route to draw and follow:
// one section that departs at the first waypoint and arrives at the last.
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolyline;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutingEngine implements RoutingInterface {
    @Override
    public void calculateRoute(List<Waypoint> waypoints, CarOptions carOptions, CalculateRouteCallback callback) {
        if (waypoints == null || waypoints.size() < 2) {
            callback.onRouteCalculated(RoutingError.NO_ROUTE_FOUND, null);
            return;
        }
        List<GeoCoordinates> vertices = new ArrayList<>();
        for (Waypoint waypoint : waypoints) vertices.add(waypoint.coordinates);
        Route route = new Route();
        route.geometry = new GeoPolyline(vertices);
        Section section = new Section();
        section.departurePlace = new RoutePlace();
        section.departurePlace.originalCoordinates = vertices.get(0);
        Maneuver depart = new Maneuver();
        depart.action = ManeuverAction.DEPART;
        for (int i = 1; i < vertices.size(); i++) {
            depart.lengthInMeters += (int) Math.round(vertices.get(i - 1).distanceTo(vertices.get(i)));
        }
        Maneuver arrive = new Maneuver();
        arrive.action = ManeuverAction.ARRIVE;
        section.maneuvers.add(depart);
        section.maneuvers.add(arrive);
        route.sections.add(section);
        callback.onRouteCalculated(null, Collections.singletonList(route));
    }
}

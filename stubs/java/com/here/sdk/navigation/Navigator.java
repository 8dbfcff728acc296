// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.navigation;

import com.here.sdk.core.Location;
import com.here.sdk.routing.Maneuver;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.Section;

/**
 * Keeps the route and the listeners. It does no map matching, so it reports each location as a
 * navigable location with no map-matched part, and no progress, deviation or speed limit.
 */
public class Navigator implements NavigatorInterface {
    private Route route;
    private SpeedLimitListener speedLimitListener;
    private NavigableLocationListener navigableLocationListener;
    private DestinationReachedListener destinationReachedListener;
    private RouteProgressListener routeProgressListener;
    private RouteDeviationListener routeDeviationListener;
    private EventTextListener eventTextListener;
    private ManeuverViewLaneAssistanceListener maneuverViewLaneAssistanceListener;
    private JunctionViewLaneAssistanceListener junctionViewLaneAssistanceListener;

    @Override public Route getRoute() { return route; }

    @Override public void setRoute(Route route) { this.route = route; }

    /** The index counts the maneuvers of all sections in order; null when out of range. */
    @Override public Maneuver getManeuver(int index) {
        if (route == null || index < 0) return null;
        for (Section section : route.sections) {
            if (index < section.maneuvers.size()) return section.maneuvers.get(index);
            index -= section.maneuvers.size();
        }
        return null;
    }

    @Override public SpeedLimitListener getSpeedLimitListener() { return speedLimitListener; }

    @Override public void setSpeedLimitListener(SpeedLimitListener listener) { speedLimitListener = listener; }

    public void setNavigableLocationListener(NavigableLocationListener listener) { navigableLocationListener = listener; }

    public void setDestinationReachedListener(DestinationReachedListener listener) { destinationReachedListener = listener; }

    public void setRouteProgressListener(RouteProgressListener listener) { routeProgressListener = listener; }

    public void setRouteDeviationListener(RouteDeviationListener listener) { routeDeviationListener = listener; }

    public void setEventTextListener(EventTextListener listener) { eventTextListener = listener; }

    public void setManeuverViewLaneAssistanceListener(ManeuverViewLaneAssistanceListener listener) { maneuverViewLaneAssistanceListener = listener; }

    public void setJunctionViewLaneAssistanceListener(JunctionViewLaneAssistanceListener listener) { junctionViewLaneAssistanceListener = listener; }

    @Override public void onLocationUpdated(Location location) {
        if (navigableLocationListener != null) {
            navigableLocationListener.onNavigableLocationUpdated(new NavigableLocation(location, null));
        }
    }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.navigation;

import com.here.sdk.core.Location;
import com.here.sdk.routing.Maneuver;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.Section;

/**
 * Keeps the route and the listeners. It does no map matching, so it reports each location as a
 * navigable location with no map-matched part, and no speed limit. On a route, a location within 20 m
 * of the route's line is on it: the progress gives the next maneuver (by the maneuvers' lengths) and
 * the distances left, the time left at the location's speed; within 20 m of the end the destination
 * is reached (once per route). A location farther off is a deviation from the last one on the route.
 * Each maneuver is announced once, as an event text, when it becomes the next one.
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

    @Override public void setRoute(Route route) { this.route = route; arrived = false; lastOnRoute = null; announced = -1; }

    private boolean arrived;
    private Location lastOnRoute;
    private int announced = -1;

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
        if (route == null || route.sections.isEmpty() || route.geometry.vertices.size() < 2) return;
        java.util.List<com.here.sdk.core.GeoCoordinates> line = route.geometry.vertices;
        // The location's offset along the line: the nearest point of the nearest segment.
        double total = 0, along = 0, best = Double.MAX_VALUE;
        for (int i = 1; i < line.size(); i++) {
            com.here.sdk.core.GeoCoordinates a = line.get(i - 1), b = line.get(i);
            double length = a.distanceTo(b);
            double cos = Math.cos(Math.toRadians(a.latitude));
            double bx = (b.longitude - a.longitude) * cos, by = b.latitude - a.latitude;
            double px = (location.coordinates.longitude - a.longitude) * cos, py = location.coordinates.latitude - a.latitude;
            double t = bx == 0 && by == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / (bx * bx + by * by)));
            double distance = location.coordinates.distanceTo(new com.here.sdk.core.GeoCoordinates(
                    a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude)));
            if (distance < best) { best = distance; along = total + t * length; }
            total += length;
        }
        if (best > 20) {
            if (routeDeviationListener != null) {
                RouteDeviation deviation = new RouteDeviation();
                deviation.currentLocation = new NavigableLocation(location, null);
                deviation.lastLocationOnRoute = lastOnRoute == null ? null : new NavigableLocation(lastOnRoute, null);
                routeDeviationListener.onRouteDeviation(deviation);
            }
            return;
        }
        lastOnRoute = location;
        double remaining = Math.max(0, total - along);
        Double speed = location.speedInMetersPerSecond;
        if (routeProgressListener != null) {
            RouteProgress progress = new RouteProgress();
            SectionProgress section = new SectionProgress();
            section.remainingDistanceInMeters = (int) Math.round(remaining);
            if (speed != null && speed > 0) section.remainingDuration = com.here.time.Duration.ofSeconds(Math.round(remaining / speed));
            progress.sectionProgress.add(section);
            // The next maneuver is the first one that lies ahead of the location, else the last.
            int index = 0, count = countManeuvers();
            double offset = 0;
            ManeuverProgress next = null;
            for (Section s : route.sections) {
                for (Maneuver maneuver : s.maneuvers) {
                    if (next == null && (offset > along || index == count - 1)) {
                        next = new ManeuverProgress();
                        next.maneuverIndex = index;
                        next.remainingDistanceInMeters = (int) Math.round(Math.max(0, offset - along));
                    }
                    offset += maneuver.lengthInMeters;
                    index++;
                }
            }
            progress.maneuverProgress.add(next);
            routeProgressListener.onRouteProgressUpdated(progress);
            if (next != null && next.maneuverIndex != announced && eventTextListener != null) {
                announced = next.maneuverIndex;
                EventText eventText = new EventText();
                eventText.text = "In " + next.remainingDistanceInMeters + " meters, "
                        + getManeuver(next.maneuverIndex).action.name().toLowerCase().replace('_', ' ');
                eventTextListener.onEventTextUpdated(eventText);
            }
        }
        if (remaining <= 20 && !arrived) {
            arrived = true;
            if (destinationReachedListener != null) destinationReachedListener.onDestinationReached();
        }
    }

    private int countManeuvers() {
        int count = 0;
        for (Section section : route.sections) count += section.maneuvers.size();
        return count;
    }
}

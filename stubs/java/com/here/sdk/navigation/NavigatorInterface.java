// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.navigation;

import com.here.sdk.core.LocationListener;
import com.here.sdk.routing.Maneuver;
import com.here.sdk.routing.Route;

public interface NavigatorInterface extends LocationListener {
    Route getRoute();

    void setRoute(Route route);

    Maneuver getManeuver(int index);

    SpeedLimitListener getSpeedLimitListener();

    void setSpeedLimitListener(SpeedLimitListener listener);
}

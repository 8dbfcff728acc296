// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.navigation;

import java.util.ArrayList;
import java.util.List;

public final class ManeuverViewLaneAssistance {
    public List<Lane> lanesForNextManeuver = new ArrayList<>();
}

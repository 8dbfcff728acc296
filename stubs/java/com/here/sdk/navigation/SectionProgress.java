// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.navigation;

import com.here.time.Duration;

public final class SectionProgress {
    public int remainingDistanceInMeters;
    public Duration remainingDuration = Duration.ofSeconds(0);
    public Duration trafficDelay = Duration.ofSeconds(0);
}

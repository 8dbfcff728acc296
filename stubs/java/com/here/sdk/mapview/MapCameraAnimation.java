// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import com.here.time.Duration;

public final class MapCameraAnimation {
    final MapCameraUpdate update;
    final Duration duration;

    MapCameraAnimation(MapCameraUpdate update, Duration duration) { this.update = update; this.duration = duration; }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import com.here.sdk.animation.Easing;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoCoordinatesUpdate;
import com.here.sdk.core.GeoOrientationUpdate;
import com.here.time.Duration;

public final class MapCameraAnimationFactory {
    private MapCameraAnimationFactory() {}

    public static MapCameraAnimation createAnimation(MapCameraUpdate update, Duration duration, Easing easing) {
        return new MapCameraAnimation(update, duration);
    }

    public static MapCameraAnimation flyTo(GeoCoordinatesUpdate target, GeoOrientationUpdate orientation, MapMeasure zoom, double bowFactor, Duration duration) {
        return new MapCameraAnimation(new MapCameraUpdate((c, s) -> new MapCamera.State(new GeoCoordinates(target.latitude, target.longitude),
                MapCameraUpdateFactory.orient(s.orientationAtTarget, orientation, false), zoom.toZoomLevel())), duration);
    }
}

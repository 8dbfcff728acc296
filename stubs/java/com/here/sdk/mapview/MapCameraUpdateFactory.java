// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoCoordinatesUpdate;
import com.here.sdk.core.GeoOrientation;
import com.here.sdk.core.GeoOrientationUpdate;
import com.here.sdk.core.Rectangle2D;
import java.util.List;

public final class MapCameraUpdateFactory {
    private MapCameraUpdateFactory() {}

    public static MapCameraUpdate compositeUpdate(List<MapCameraUpdate> updates) {
        return new MapCameraUpdate((c, s) -> {
            for (MapCameraUpdate u : updates) s = u.apply(c, s);
            return s;
        });
    }

    public static MapCameraUpdate lookAt(GeoCoordinatesUpdate target) {
        return new MapCameraUpdate((c, s) -> new MapCamera.State(new GeoCoordinates(target.latitude, target.longitude), s.orientationAtTarget, s.zoomLevel));
    }

    /** Centres the points' box in the view rectangle at the zoom that fits it; one point keeps the given distance. */
    public static MapCameraUpdate lookAt(List<GeoCoordinates> points, Rectangle2D viewRectangle, GeoOrientationUpdate orientation, MapMeasure distance) {
        double s = 90, w = 180, n = -90, e = -180;
        for (GeoCoordinates p : points) {
            s = Math.min(s, p.latitude); n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude); e = Math.max(e, p.longitude);
        }
        GeoBox box = new GeoBox(new GeoCoordinates(s, w), new GeoCoordinates(n, e));
        MapCameraUpdate fit = lookAt(box, orientation, viewRectangle);
        if (n > s || e > w) return fit;
        return compositeUpdate(java.util.Arrays.asList(fit, new MapCameraUpdate((c, st) -> new MapCamera.State(st.targetCoordinates, st.orientationAtTarget, distance.toZoomLevel()))));
    }

    /**
     * Only the rectangle's size is used here: the box's centre becomes the camera target at the
     * principal point. The HERE SDK instead fits the box inside the rectangle, wherever that
     * rectangle sits in the view.
     */
    public static MapCameraUpdate lookAt(GeoBox box, GeoOrientationUpdate orientation, Rectangle2D viewRectangle) {
        return new MapCameraUpdate((c, s) -> {
            GeoCoordinates center = new GeoCoordinates((box.southWestCorner.latitude + box.northEastCorner.latitude) / 2,
                    (box.southWestCorner.longitude + box.northEastCorner.longitude) / 2);
            double dx = Math.abs(MapCamera.worldX(box.northEastCorner.longitude) - MapCamera.worldX(box.southWestCorner.longitude));
            double dy = Math.abs(MapCamera.worldY(box.northEastCorner.latitude) - MapCamera.worldY(box.southWestCorner.latitude));
            double scale = Math.min(dx > 0 ? viewRectangle.size.width / dx : Double.MAX_VALUE, dy > 0 ? viewRectangle.size.height / dy : Double.MAX_VALUE);
            double zoom = scale == Double.MAX_VALUE || scale <= 0 ? s.zoomLevel : Math.log(scale) / Math.log(2);
            return new MapCamera.State(center, orient(s.orientationAtTarget, orientation, false), zoom);
        });
    }

    public static MapCameraUpdate rotateBy(GeoOrientationUpdate orientation) {
        return new MapCameraUpdate((c, s) -> new MapCamera.State(s.targetCoordinates, orient(s.orientationAtTarget, orientation, true), s.zoomLevel));
    }

    public static MapCameraUpdate zoomTo(double zoomLevel) {
        return new MapCameraUpdate((c, s) -> new MapCamera.State(s.targetCoordinates, s.orientationAtTarget, zoomLevel));
    }

    static GeoOrientation orient(GeoOrientation current, GeoOrientationUpdate update, boolean relative) {
        double bearing = update.bearing == null ? current.bearing : update.bearing + (relative ? current.bearing : 0);
        double tilt = update.tilt == null ? current.tilt : update.tilt + (relative ? current.tilt : 0);
        return new GeoOrientation(bearing, tilt);
    }
}

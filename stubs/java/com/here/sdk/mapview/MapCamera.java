// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import android.view.View;
import com.here.sdk.animation.AnimationListener;
import com.here.sdk.animation.AnimationState;
import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoOrientation;
import com.here.sdk.core.Point2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps target, orientation and zoom, and maps view points with a flat Web Mercator projection
 * (bearing and tilt ignored). Animations jump to their end state.
 */
public final class MapCamera {
    public interface DryCameraUpdateCallback {
        void onDryApplyUpdateResult(State state);
    }

    public static final class State {
        public final GeoCoordinates targetCoordinates;
        public final GeoOrientation orientationAtTarget;
        public final double zoomLevel;
        public final double distanceToTargetInMeters;

        State(GeoCoordinates target, GeoOrientation orientation, double zoomLevel) {
            this.targetCoordinates = target;
            this.orientationAtTarget = orientation;
            this.zoomLevel = Math.max(0, Math.min(22, zoomLevel));
            this.distanceToTargetInMeters = MapMeasure.EARTH_VIEW_METERS / Math.pow(2, this.zoomLevel);
        }
    }

    private final View view;
    private final List<MapCameraListener> listeners = new CopyOnWriteArrayList<>();
    private State state = new State(new GeoCoordinates(0, 0), new GeoOrientation(0, 0), 10);
    private Point2D principalPoint;

    MapCamera(View view) { this.view = view; }

    public State getState() { return state; }

    public Point2D getPrincipalPoint() {
        return principalPoint != null ? principalPoint : new Point2D(view.getWidth() / 2.0, view.getHeight() / 2.0);
    }

    public void setPrincipalPoint(Point2D point) { principalPoint = point; }

    /** Null while the view has no size. */
    public GeoBox getBoundingBox() {
        if (view.getWidth() == 0 || view.getHeight() == 0) return null;
        GeoCoordinates sw = viewToGeo(new Point2D(0, view.getHeight()));
        GeoCoordinates ne = viewToGeo(new Point2D(view.getWidth(), 0));
        return sw == null || ne == null ? null : new GeoBox(sw, ne);
    }

    public void addListener(MapCameraListener listener) { listeners.add(listener); }

    public void removeListener(MapCameraListener listener) { listeners.remove(listener); }

    public void applyUpdate(MapCameraUpdate update) {
        state = update.apply(this, state);
        for (MapCameraListener l : listeners) l.onMapCameraUpdated(state);
    }

    public void dryApplyUpdate(MapCameraUpdate update, DryCameraUpdateCallback callback) {
        callback.onDryApplyUpdateResult(update.apply(this, state));
    }

    public void startAnimation(MapCameraAnimation animation) { applyUpdate(animation.update); }

    /**
     * The listener hears only COMPLETED, before this method returns; the HERE SDK reports STARTED
     * first and COMPLETED once the animation's duration has run.
     */
    public void startAnimation(MapCameraAnimation animation, AnimationListener listener) {
        applyUpdate(animation.update);
        if (listener != null) listener.onAnimationStateChanged(AnimationState.COMPLETED);
    }

    /**
     * The origin argument is ignored, so the zoom changes around the current target; the HERE SDK
     * keeps the map point under origin fixed on screen while zooming.
     */
    public void zoomBy(double factor, Point2D origin) {
        applyUpdate(new MapCameraUpdate((c, s) -> new State(s.targetCoordinates, s.orientationAtTarget, s.zoomLevel + Math.log(factor) / Math.log(2))));
    }

    static double worldX(double longitude) { return (longitude + 180.0) / 360.0 * 256.0; }

    static double worldY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256.0;
    }

    Point2D geoToView(GeoCoordinates g) {
        double scale = Math.pow(2, state.zoomLevel);
        Point2D pp = getPrincipalPoint();
        return new Point2D(pp.x + (worldX(g.longitude) - worldX(state.targetCoordinates.longitude)) * scale,
                pp.y + (worldY(g.latitude) - worldY(state.targetCoordinates.latitude)) * scale);
    }

    GeoCoordinates viewToGeo(Point2D p) {
        double scale = Math.pow(2, state.zoomLevel);
        Point2D pp = getPrincipalPoint();
        double x = worldX(state.targetCoordinates.longitude) + (p.x - pp.x) / scale;
        double y = worldY(state.targetCoordinates.latitude) + (p.y - pp.y) / scale;
        if (y < 0 || y > 256) return null;
        double lon = x / 256.0 * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / 256.0))));
        return new GeoCoordinates(lat, ((lon + 540.0) % 360.0) - 180.0);
    }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.Rectangle2D;
import com.here.sdk.core.Size2D;
import com.here.sdk.gestures.Gestures;
import java.util.ArrayList;
import java.util.List;

/** A plain view with a flat background; it draws no map. Taps go to the tap listener. */
public class MapView extends View implements MapViewBase {
    public interface OnReadyListener {
        void onMapViewReady();
    }

    private final MapScene mapScene = new MapScene();
    private final MapCamera camera = new MapCamera(this);
    private final Gestures gestures = new Gestures();

    public MapView(Context context) { this(context, new MapViewOptions()); }

    public MapView(Context context, MapViewOptions options) {
        super(context);
        setBackgroundColor(0xFFE8E6E1);
    }

    /**
     * Empty, like the other lifecycle calls below, whereas in the HERE SDK these calls drive the
     * map's rendering.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public double getPixelScale() { return getResources().getDisplayMetrics().density; }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public MapScene getMapScene() { return mapScene; }

    public MapCamera getCamera() { return camera; }

    public Gestures getGestures() { return gestures; }

    /** The stand-in is ready at once. */
    public void setOnReadyListener(OnReadyListener listener) {
        if (listener != null) listener.onMapViewReady();
    }

    public Size2D getViewportSize() { return new Size2D(getWidth(), getHeight()); }

    /**
     * Always zero here, since no watermark is drawn, and setting its location does nothing.
     */
    public Size2D getWatermarkSize() { return new Size2D(0, 0); }

    public void setWatermarkLocation(Anchor2D anchor, Point2D offset) {}

    public GeoCoordinates viewToGeoCoordinates(Point2D point) { return camera.viewToGeo(point); }

    /** Reports the scene's markers whose position falls inside the rectangle. */
    public void pick(MapScene.MapPickFilter filter, Rectangle2D rectangle, MapPickCallback callback) {
        // The filter is ignored, and the callback runs before pick returns.
        List<MapMarker> hits = new ArrayList<>();
        for (MapMarker marker : mapScene.markers) {
            Point2D p = camera.geoToView(marker.getCoordinates());
            if (p.x >= rectangle.origin.x && p.y >= rectangle.origin.y
                    && p.x <= rectangle.origin.x + rectangle.size.width && p.y <= rectangle.origin.y + rectangle.size.height) {
                hits.add(marker);
            }
        }
        callback.onPickMap(new MapPickResult(new PickMapItemsResult(hits)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && gestures.getTapListener() != null) {
            gestures.getTapListener().onTap(new Point2D(event.getX(), event.getY()));
        }
        return true;
    }
}

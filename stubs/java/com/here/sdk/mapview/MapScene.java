// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the items added to it; loading a scene always succeeds. */
public final class MapScene {
    public interface LoadSceneCallback {
        void onLoadScene(MapError mapError);
    }

    public static final class MapPickFilter {
        public enum ContentType { MAP_ITEMS }

        public final List<ContentType> filter;

        public MapPickFilter(List<ContentType> filter) { this.filter = filter; }
    }

    final List<MapMarker> markers = new ArrayList<>();
    final List<MapMarker3D> markers3d = new ArrayList<>();
    final List<MapPolygon> polygons = new ArrayList<>();
    final List<MapPolyline> polylines = new ArrayList<>();
    final Map<String, String> features = new HashMap<>();

    /**
     * Ignores the scene file and calls back before returning, whereas the HERE SDK loads the map
     * style first and then calls back.
     */
    public void loadScene(String sceneFile, LoadSceneCallback callback) {
        if (callback != null) callback.onLoadScene(null);
    }

    public void loadScene(MapScheme scheme, LoadSceneCallback callback) {
        if (callback != null) callback.onLoadScene(null);
    }

    public void enableFeatures(Map<String, String> enabled) { features.putAll(enabled); }

    public void disableFeatures(List<String> disabled) {
        for (String name : disabled) features.remove(name);
    }

    public void addMapMarker(MapMarker marker) { markers.add(marker); }

    public void removeMapMarker(MapMarker marker) { markers.remove(marker); }

    public void addMapMarkers(List<MapMarker> list) { markers.addAll(list); }

    public void removeMapMarkers(List<MapMarker> list) { markers.removeAll(list); }

    public void addMapMarker3d(MapMarker3D marker) { markers3d.add(marker); }

    public void removeMapMarker3d(MapMarker3D marker) { markers3d.remove(marker); }

    public void addMapPolygon(MapPolygon polygon) { polygons.add(polygon); }

    public void removeMapPolygon(MapPolygon polygon) { polygons.remove(polygon); }

    public void addMapPolyline(MapPolyline polyline) { polylines.add(polyline); }

    public void removeMapPolyline(MapPolyline polyline) { polylines.remove(polyline); }
}

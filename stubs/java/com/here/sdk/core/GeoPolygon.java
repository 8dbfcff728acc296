// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core;

import java.util.ArrayList;
import java.util.List;

public final class GeoPolygon {
    public final List<GeoCoordinates> vertices;

    public GeoPolygon(List<GeoCoordinates> vertices) { this.vertices = new ArrayList<>(vertices); }

    /** The circle becomes a 36-sided polygon. */
    public GeoPolygon(GeoCircle circle) {
        vertices = new ArrayList<>();
        double dLat = Math.toDegrees(circle.radiusInMeters / 6371000.0);
        double dLon = dLat / Math.max(Math.cos(Math.toRadians(circle.center.latitude)), 1e-6);
        for (int i = 0; i < 36; i++) {
            double a = Math.toRadians(i * 10.0);
            vertices.add(new GeoCoordinates(circle.center.latitude + dLat * Math.sin(a), circle.center.longitude + dLon * Math.cos(a)));
        }
    }
}

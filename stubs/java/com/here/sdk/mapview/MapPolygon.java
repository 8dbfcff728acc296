// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import com.here.sdk.core.Color;
import com.here.sdk.core.GeoPolygon;

public final class MapPolygon {
    private GeoPolygon geometry;
    private Color fillColor;
    private Color outlineColor;
    private double outlineWidth;

    public MapPolygon(GeoPolygon geometry, Color fillColor) {
        this.geometry = geometry;
        this.fillColor = fillColor;
    }

    public GeoPolygon getGeometry() { return geometry; }
    public void setGeometry(GeoPolygon geometry) { this.geometry = geometry; }
    public Color getFillColor() { return fillColor; }
    public void setFillColor(Color fillColor) { this.fillColor = fillColor; }
    public Color getOutlineColor() { return outlineColor; }
    public void setOutlineColor(Color outlineColor) { this.outlineColor = outlineColor; }
    public double getOutlineWidth() { return outlineWidth; }
    public void setOutlineWidth(double outlineWidth) { this.outlineWidth = outlineWidth; }
}

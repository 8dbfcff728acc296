// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Metadata;
import com.here.time.Duration;

public final class MapMarker {
    private GeoCoordinates coordinates;
    private MapImage image;
    private Anchor2D anchor;
    private int drawOrder;
    private double opacity = 1.0;
    private Metadata metadata;
    private Duration fadeDuration;

    public MapMarker(GeoCoordinates coordinates, MapImage image, Anchor2D anchor) {
        this.coordinates = coordinates;
        this.image = image;
        this.anchor = anchor;
    }

    public GeoCoordinates getCoordinates() { return coordinates; }
    public void setCoordinates(GeoCoordinates coordinates) { this.coordinates = coordinates; }
    public MapImage getImage() { return image; }
    public void setImage(MapImage image) { this.image = image; }
    public Anchor2D getAnchor() { return anchor; }
    public void setAnchor(Anchor2D anchor) { this.anchor = anchor; }
    public int getDrawOrder() { return drawOrder; }
    public void setDrawOrder(int drawOrder) { this.drawOrder = drawOrder; }
    public double getOpacity() { return opacity; }
    public void setOpacity(double opacity) { this.opacity = opacity; }
    public Metadata getMetadata() { return metadata; }
    public void setMetadata(Metadata metadata) { this.metadata = metadata; }
    /**
     * Stored but never read in this stub; the HERE SDK fades the marker in and out over this
     * duration when it is added or removed.
     */
    public void setFadeDuration(Duration fadeDuration) { this.fadeDuration = fadeDuration; }
}

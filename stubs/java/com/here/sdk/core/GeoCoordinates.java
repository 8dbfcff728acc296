// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core;

/**
 * Holds latitude, longitude and an optional altitude; equality and hash cover all three, and
 * distanceTo applies the haversine formula on a 6371 km sphere.
 */
public final class GeoCoordinates {
    public double latitude;
    public double longitude;
    public Double altitude;

    public GeoCoordinates(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }

    public GeoCoordinates(double latitude, double longitude, double altitude) {
        this(latitude, longitude);
        this.altitude = altitude;
    }

    /** Great-circle distance in meters. */
    public double distanceTo(GeoCoordinates other) {
        double p1 = Math.toRadians(latitude), p2 = Math.toRadians(other.latitude);
        double dp = p2 - p1, dl = Math.toRadians(other.longitude - longitude);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof GeoCoordinates)) return false;
        GeoCoordinates g = (GeoCoordinates) o;
        return g.latitude == latitude && g.longitude == longitude && java.util.Objects.equals(g.altitude, altitude);
    }

    @Override public int hashCode() { return java.util.Objects.hash(latitude, longitude, altitude); }

    @Override public String toString() { return "GeoCoordinates(" + latitude + ", " + longitude + ")"; }
}

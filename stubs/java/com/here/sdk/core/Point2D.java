// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core;

public final class Point2D {
    public double x;
    public double y;

    public Point2D(double x, double y) { this.x = x; this.y = y; }

    @Override public String toString() { return "Point2D(" + x + ", " + y + ")"; }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core;

public final class Anchor2D {
    public double horizontal;
    public double vertical;

    public Anchor2D(double horizontal, double vertical) { this.horizontal = horizontal; this.vertical = vertical; }
}

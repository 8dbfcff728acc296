// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

public final class RenderSize {
    public enum Unit { PIXELS, DENSITY_INDEPENDENT_PIXELS }

    private RenderSize() {}
}

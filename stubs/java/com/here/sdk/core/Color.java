// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core;

/** Channels in the range 0 to 1. */
public final class Color {
    public final float red, green, blue, alpha;

    private Color(float red, float green, float blue, float alpha) {
        this.red = red; this.green = green; this.blue = blue; this.alpha = alpha;
    }

    public static Color valueOf(float red, float green, float blue, float alpha) { return new Color(red, green, blue, alpha); }

    /** From a packed ARGB int. */
    public static Color valueOf(int argb) {
        return new Color(((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f, ((argb >>> 24) & 0xff) / 255f);
    }
}

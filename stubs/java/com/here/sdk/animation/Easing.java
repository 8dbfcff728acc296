// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.animation;

public final class Easing {
    public final EasingFunction function;

    public Easing(EasingFunction function) { this.function = function; }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core.engine;

import android.content.Context;

/** Holds the options it was made with; there is no native engine behind it. */
public final class SDKNativeEngine {
    private static SDKNativeEngine shared;
    private final SDKOptions options;

    public SDKNativeEngine(SDKOptions options) { this.options = options; }

    public static void makeSharedInstance(Context context, SDKOptions options) { shared = new SDKNativeEngine(options); }

    public static SDKNativeEngine getSharedInstance() { return shared; }

    public SDKOptions getOptions() { return options; }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import android.graphics.Bitmap;

public final class MapImageFactory {
    private MapImageFactory() {}

    public static MapImage fromBitmap(Bitmap bitmap) { return new MapImage(bitmap); }
}

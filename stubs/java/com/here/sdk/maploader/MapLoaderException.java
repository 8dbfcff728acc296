// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

public final class MapLoaderException extends Exception {
    public final MapLoaderError error;

    public MapLoaderException(MapLoaderError error) {
        super(String.valueOf(error));
        this.error = error;
    }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

public enum MapLoaderError {
    OPERATION_CANCELLED(1), NOT_READY(2);

    public final int value;

    MapLoaderError(int value) { this.value = value; }
}

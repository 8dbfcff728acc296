// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

public final class MapVersionHandle {
    private final long version;

    MapVersionHandle(long version) { this.version = version; }

    public String stringRepresentation(String separator) { return String.valueOf(version); }
}

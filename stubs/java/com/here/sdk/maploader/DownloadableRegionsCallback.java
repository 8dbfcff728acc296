// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

import java.util.List;

public interface DownloadableRegionsCallback {
    void onCompleted(MapLoaderError error, List<Region> regions);
}

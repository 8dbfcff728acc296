// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.engine.SDKNativeEngine;
import java.util.ArrayList;
import java.util.List;

/** No map catalog behind it: there are no downloadable or installed regions. */
public final class MapDownloader {
    public static void fromEngineAsync(SDKNativeEngine engine, MapDownloaderConstructionCallback callback) {
        callback.onMapDownloaderConstructedCompleted(new MapDownloader());
    }

    public int getTaskCount() { return 0; }

    public void getDownloadableRegions(LanguageCode languageCode, DownloadableRegionsCallback callback) {
        callback.onCompleted(null, new ArrayList<>());
    }

    public List<InstalledRegion> getInstalledRegions() throws MapLoaderException { return new ArrayList<>(); }

    public PersistentMapStatus getInitialPersistentMapStatus() { return PersistentMapStatus.OK; }
}

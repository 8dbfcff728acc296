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

    /** There is no catalog to download from: the download ends at once with NOT_READY. */
    public MapDownloaderTask downloadRegions(List<RegionId> regions, DownloadRegionsStatusListener listener) {
        listener.onDownloadRegionsComplete(MapLoaderError.NOT_READY, null);
        return new MapDownloaderTask();
    }

    /** Nothing is installed, so there is nothing to delete: ends at once with NOT_READY. */
    public void deleteRegions(List<RegionId> regions, DeletedRegionsCallback callback) {
        callback.onCompleted(MapLoaderError.NOT_READY, null);
    }
}

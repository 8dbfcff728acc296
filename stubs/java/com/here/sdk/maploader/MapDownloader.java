// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.engine.SDKNativeEngine;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The regions of MapCatalog. A download reports its progress in steps, then records the regions as
 * installed (no map data is fetched); installed regions are the ones recorded.
 */
public final class MapDownloader {
    private final SDKNativeEngine engine;
    private final List<MapDownloaderTask> tasks = new ArrayList<>();

    private MapDownloader(SDKNativeEngine engine) { this.engine = engine; }

    /**
     * The callback runs before this method returns, on the caller's thread, whereas the HERE SDK's
     * fromEngineAsync hands the downloader over later on the main thread.
     */
    public static void fromEngineAsync(SDKNativeEngine engine, MapDownloaderConstructionCallback callback) {
        callback.onMapDownloaderConstructedCompleted(new MapDownloader(engine));
    }

    public int getTaskCount() { return tasks.size(); }

    public void getDownloadableRegions(LanguageCode languageCode, DownloadableRegionsCallback callback) {
        try {
            List<Region> regions = MapCatalog.regions();
            MapCatalog.main.post(() -> callback.onCompleted(null, regions));
        } catch (Exception e) {
            MapCatalog.main.post(() -> callback.onCompleted(MapLoaderError.NOT_READY, null));
        }
    }

    public List<InstalledRegion> getInstalledRegions() throws MapLoaderException {
        List<InstalledRegion> regions = new ArrayList<>();
        for (Long id : MapCatalog.installed(engine).keySet()) {
            InstalledRegion region = new InstalledRegion();
            region.regionId = new RegionId(id);
            // Every recorded region comes back as INSTALLED in this stub; the HERE SDK can also
            // report PENDING for regions whose installation is unfinished.
            region.status = InstalledRegionStatus.INSTALLED;
            regions.add(region);
        }
        return regions;
    }

    /**
     * Always OK in this stub; the HERE SDK reports the actual condition of the persistent map
     * storage, which may need repair.
     */
    public PersistentMapStatus getInitialPersistentMapStatus() { return PersistentMapStatus.OK; }

    /** Reports 0, 25, 50, 75 and 100 percent for each region, then installs them at the catalog's version. */
    public MapDownloaderTask downloadRegions(List<RegionId> regions, DownloadRegionsStatusListener listener) {
        MapDownloaderTask task = new MapDownloaderTask();
        tasks.add(task);
        step(task, new ArrayList<>(regions), 0, 0, listener);
        return task;
    }

    private void step(MapDownloaderTask task, List<RegionId> regions, int index, int percent, DownloadRegionsStatusListener listener) {
        MapCatalog.main.postDelayed(() -> {
            if (task.cancelled) {
                tasks.remove(task);
                listener.onDownloadRegionsComplete(MapLoaderError.OPERATION_CANCELLED, null);
            } else if (index < regions.size()) {
                listener.onProgress(regions.get(index), percent);
                if (percent < 100) step(task, regions, index, percent + 25, listener);
                else step(task, regions, index + 1, 0, listener);
            } else {
                tasks.remove(task);
                try {
                    long version = MapCatalog.version();
                    Map<Long, Long> installed = MapCatalog.installed(engine);
                    for (RegionId region : regions) installed.put(region.id, version);
                    MapCatalog.save(engine, installed);
                    listener.onDownloadRegionsComplete(null, regions);
                } catch (Exception e) {
                    listener.onDownloadRegionsComplete(MapLoaderError.NOT_READY, null);
                }
            }
        }, MapCatalog.STEP_MILLIS);
    }

    /** Removes the installed regions among these; the callback lists the ones removed. */
    public void deleteRegions(List<RegionId> regions, DeletedRegionsCallback callback) {
        List<RegionId> deleted = new ArrayList<>();
        try {
            Map<Long, Long> installed = MapCatalog.installed(engine);
            for (RegionId region : regions) if (installed.remove(region.id) != null) deleted.add(region);
            MapCatalog.save(engine, installed);
            MapCatalog.main.post(() -> callback.onCompleted(null, deleted));
        } catch (MapLoaderException e) {
            MapCatalog.main.post(() -> callback.onCompleted(e.error, null));
        }
    }
}

// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

import com.here.sdk.core.engine.SDKNativeEngine;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Compares the installed regions' catalog version with MapCatalog's, and brings them up to it. */
public final class MapUpdater {
    private final SDKNativeEngine engine;

    private MapUpdater(SDKNativeEngine engine) { this.engine = engine; }

    public static void fromEngineAsync(SDKNativeEngine engine, MapUpdaterConstructionCallback callback) {
        callback.onMapUpdaterConstructedCompleted(new MapUpdater(engine));
    }

    /** The oldest catalog version among the installed regions; NOT_READY while none is installed. */
    public MapVersionHandle getCurrentMapVersion() throws MapLoaderException {
        Map<Long, Long> installed = MapCatalog.installed(engine);
        if (installed.isEmpty()) throw new MapLoaderException(MapLoaderError.NOT_READY);
        return new MapVersionHandle(Collections.min(installed.values()));
    }

    /** One catalog update when an installed region is older than the catalog; none otherwise. */
    public void retrieveCatalogsUpdateInfo(CatalogsUpdateInfoCallback callback) {
        try {
            List<CatalogUpdateInfo> updates = new ArrayList<>();
            Map<Long, Long> installed = MapCatalog.installed(engine);
            long latest = MapCatalog.version();
            if (!installed.isEmpty() && Collections.min(installed.values()) < latest) {
                CatalogUpdateInfo info = new CatalogUpdateInfo();
                info.installedCatalog.catalogIdentifier.hrn = MapCatalog.hrn();
                info.installedCatalog.catalogIdentifier.version = Collections.min(installed.values());
                info.latestVersion = latest;
                updates.add(info);
            }
            MapCatalog.main.post(() -> callback.apply(null, updates));
        } catch (Exception e) {
            MapCatalog.main.post(() -> callback.apply(MapLoaderError.NOT_READY, null));
        }
    }

    /** Reports progress for each installed region, then records them at the update's latest version. */
    public CatalogUpdateTask updateCatalog(CatalogUpdateInfo info, CatalogUpdateProgressListener listener) {
        CatalogUpdateTask task = new CatalogUpdateTask();
        step(task, new ArrayList<>(MapCatalog.installed(engine).keySet()), 0, 0, info.latestVersion, listener);
        return task;
    }

    private void step(CatalogUpdateTask task, List<Long> regions, int index, int percent, long version, CatalogUpdateProgressListener listener) {
        MapCatalog.main.postDelayed(() -> {
            if (task.cancelled) {
                listener.onComplete(MapLoaderError.OPERATION_CANCELLED);
            } else if (index < regions.size()) {
                listener.onProgress(new RegionId(regions.get(index)), percent);
                if (percent < 100) step(task, regions, index, percent + 25, version, listener);
                else step(task, regions, index + 1, 0, version, listener);
            } else {
                try {
                    Map<Long, Long> installed = MapCatalog.installed(engine);
                    for (Long region : regions) installed.put(region, version);
                    MapCatalog.save(engine, installed);
                    listener.onComplete(null);
                } catch (MapLoaderException e) {
                    listener.onComplete(e.error);
                }
            }
        }, MapCatalog.STEP_MILLIS);
    }
}

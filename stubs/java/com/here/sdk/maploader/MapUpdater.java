// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

import com.here.sdk.core.engine.SDKNativeEngine;

public final class MapUpdater {
    public static void fromEngineAsync(SDKNativeEngine engine, MapUpdaterConstructionCallback callback) {
        callback.onMapUpdaterConstructedCompleted(new MapUpdater());
    }

    /** No map data is installed, so there is no version to report. */
    public MapVersionHandle getCurrentMapVersion() throws MapLoaderException {
        throw new MapLoaderException(MapLoaderError.NOT_READY);
    }

    /** No catalog is installed, so no update is found. */
    public void retrieveCatalogsUpdateInfo(CatalogsUpdateInfoCallback callback) {
        callback.apply(null, new java.util.ArrayList<>());
    }

    /** There is no catalog to update from: the update ends at once with NOT_READY. */
    public CatalogUpdateTask updateCatalog(CatalogUpdateInfo info, CatalogUpdateProgressListener listener) {
        listener.onComplete(MapLoaderError.NOT_READY);
        return new CatalogUpdateTask();
    }
}

/*
 * Mirrors HERE SDK catalog-update callbacks into the loader's listener. Progress rewrites the
 * status and percent of the current processing item's package. Completion always reports the task
 * as finished, and only a successful completion refreshes installed regions and packages. Pause
 * and resume are only logged, and while loader.listener is null the progress and finish reports
 * are skipped.
 */
package app.offlinemaps

import app.logging.Logger2 as Logger
import app.offlinemaps.ui.PackageStatus
import com.here.sdk.maploader.CatalogUpdateProgressListener
import com.here.sdk.maploader.MapLoaderError
import com.here.sdk.maploader.RegionId

class MapUpdateListener(private val loader:GalroRoLoader): CatalogUpdateProgressListener {
    /**
     * Below 100 the package shows DOWNLOADING_UPDATES and from 100 on it shows INSTALLING_UPDATES,
     * so 99 reads as downloading and 100 as installing. Nothing changes when there is no current
     * item or the item has no package.
     */
    override fun onProgress( regionId: RegionId, percent: Int) {
        Logger.debug("Downloading and installing a map update. Progress for " + regionId.id + ": " + percent)
        loader.listener?.let { listener ->
            val item = listener.getCurrentProcessingItem()
            item?.pkg?.let { pkg ->
                if (percent < 100) {
                    listener.updatePackage(pkg.copy(status = PackageStatus.DOWNLOADING_UPDATES, percent =percent))

                } else
                    listener.updatePackage(pkg.copy(status = PackageStatus.INSTALLING_UPDATES, percent =percent))
            }

        }
    }


    /**
     * onUpdateTaskFinished runs on both paths, so the listener learns of the task's end even after
     * an error; the refreshes run only after success.
     */
    override fun onComplete(mapLoaderError: MapLoaderError?) {
        if (mapLoaderError != null) {
            Logger.warn("Map update completion error: " + mapLoaderError)
            loader.listener?.onUpdateTaskFinished()
            return
        }

        loader.listener?.onUpdateTaskFinished()
        Logger.debug("One or more map updates has been successfully installed.")

        loader.refreshInstalledRegions()
        loader.refreshPackages()

    }

    /**
     * A null error means a user-requested pause; a non-null error means the task stopped after
     * exhausting its retries.
     */
    override fun onPause( mapLoaderError: MapLoaderError?) {
        if (mapLoaderError == null) {
            Logger.debug("The map update was paused by the user calling catalogUpdateTask.pause().")
        } else {
            Logger.warn("Map update onPause error. The task tried to often to retry the update: " + mapLoaderError)
        }
    }

    override fun onResume() {
        Logger.debug("A previously paused map update has been resumed.")
    }
}

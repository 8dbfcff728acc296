/*
 * Applies an update-check result to a processing item. When data is true, it logs an analytics
 * event and then either queues INSTALL_UPDATES for the item's package or, if wifiOnly is false,
 * logs a wifi-only event. Both false and null data only write a debug log.
 */
package app.offlinemaps

import app.logging.Logger2 as Logger
import app.repo.RepoResource

internal class UpdateCheckCallback(private val updateResult:RepoResource<Boolean>,
                          private val manager:FeatureFlags,
                          private val wifiOnly:Boolean) :(FeatureFlags.ProcessingItem)->Unit {

    /**
     * This only adds to processingQueue and does not start processing; wifiOnly holds the
     * canDownload value read by CheckUpdateCoroutine.
     */
    override operator fun invoke(p1: FeatureFlags.ProcessingItem) {
        if (updateResult.data == true) {
            Logger.info("Map update is available to download")
            manager.analytics().logEvent("offline_maps_update_available")
            if (wifiOnly) {
                Logger.info("Trying to install updates")
                manager.processingQueue.add( FeatureFlags.ProcessingItem(p1.pkg,  FeatureFlags.ProcessingAction.INSTALL_UPDATES))
            } else {
                Logger.info("Cannot install package, the device is not in Wifi")
                manager.analytics().logEvent("offline_maps_update_available_but_wifi_only")
            }
        } else {
            Logger.debug("No map updates are available.")
        }
    }
}

/*
 * Acts on the package resolved for the current location, but only after a successful result with
 * auto download enabled and non-null data. An installed package is queued for CHECK_UPDATES and
 * processing continues. Any other package is installed only when canDownload is true and the
 * package is in the loaded list, after which the list is re-sorted.
 */
package app.offlinemaps

import app.R
import app.logging.Logger2 as Logger
import app.offlinemaps.ui.OfflineMapPackage
import app.offlinemaps.ui.PackageStatus
import app.repo.RepoResource

internal class PackageLocationCoroutine (private val updateResult:RepoResource<OfflineMapPackage?>,
                                private val manager:FeatureFlags)  {
    suspend fun run() {

        if (!updateResult.isSuccess) return
        val dataPrefs = manager.settings.value
        val autoDownloadKey = manager.context.getString(R.string.preferences_enable_auto_download_key)
        if (!dataPrefs.getBoolean(autoDownloadKey)) return

        // A successful result can still carry null data, which ends the run without a log.
        val pkg = updateResult.data ?: return
        Logger.debug("Package: " + pkg.packageName)
        if (pkg.status == PackageStatus.INSTALLED) {
            Logger.debug("Package: " + pkg.packageName + " was already installed")
            Logger.debug("Checking if current package needs an update")
            manager.processingQueue.add( FeatureFlags.ProcessingItem(pkg, FeatureFlags.ProcessingAction.CHECK_UPDATES))
            manager.processNextItem()

        } else if (manager.canDownload()) {
            // A package also has to match the loaded package list by packageId; without a match
            // the location counts as unsupported.
            val filterPackage = manager.packages.value.data?.firstOrNull {
                it.packageId == pkg.packageId
            }
            if (filterPackage != null) {
                manager.installPackage(pkg)
                // Sort the packages, the installed should go to top.
                val  data = manager.packages.value.data!!
                manager.packages.value = RepoResource(data = data.sortedWith(PackageComparator()))

            } else
                Logger.warn("Cannot install package, the current location is not supported")

        } else Logger.warn("Cannot install package, the device is not in Wifi")
    }
}

/*
 * Receives the map SDK's callbacks for one package download started by
 * GalroRoLoader.downloadPackage and turns them into app state. Progress goes to the loader's
 * listener: it updates the downloading package's status and percent and, below 100, posts a
 * progress notification. Completion goes to mapReady on the main thread, either as an error
 * resource or, on success, after the matching entry in loader.mapPackages is replaced with an
 * INSTALLED copy. Pause and resume are only logged and change no package state.
 */
package app.offlinemaps

import app.R
import app.api.WrappedApiError
import com.here.sdk.maploader.DownloadRegionsStatusListener
import com.here.sdk.maploader.MapLoaderError
import com.here.sdk.maploader.RegionId
import app.offlinemaps.ui.OfflineMapPackage
import app.offlinemaps.ui.PackageStatus
import app.notifications2.NotificationInfo
import app.repo.RepoResource

internal class DownloadRegionsListener(
    private val loader: GalroRoLoader,
    private val mapPackage: OfflineMapPackage,
) : DownloadRegionsStatusListener {
    override fun onDownloadRegionsComplete(error: MapLoaderError?, installedRegions: MutableList<RegionId>?) {
        if (error != null) {
            loader.mapReady?.let { listener ->
                val resource = RepoResource<OfflineMapPackage>(
                    error = WrappedApiError(
                        when (error) {
                            // Cancellation becomes Cancelled(0). Every other error carries its
                            // numeric SDK value inside Error.
                            MapLoaderError.OPERATION_CANCELLED -> MapReadyRepo.Cancelled(0)
                            else -> MapReadyRepo.Error(error.value)
                        },
                    ),
                )
                listener.runOnMain { listener.onPackageResult(resource) }
            }
        } else {
            // The list is rebuilt rather than edited: each entry with the same packageId is
            // swapped for the INSTALLED copy and the others are kept in order. If no entry
            // matches, the result equals the old list.
            val updatedPackage = mapPackage.copy(status = PackageStatus.INSTALLED)
            val packages = loader.mapPackages
                .toList()
                .map { otherPackage ->
                    if (otherPackage.packageId != mapPackage.packageId) {
                        otherPackage
                    } else {
                        updatedPackage
                    }
                }
            loader.mapPackages = packages
            loader.mapReady?.let { listener ->
                val resource = RepoResource(data = updatedPackage)
                listener.runOnMain { listener.onPackageResult(resource) }
            }
        }
    }

    override fun onProgress(regionId: RegionId, percentage: Int) {
        timber.log.Timber.i("onProgress: $percentage, listener ${loader.mapReady}")
        loader.listener?.apply {
            // Nothing happens when there is no listener, no download state or no package currently
            // downloading.
            downloadState()?.packageDownloading?.let { packageDownloading ->
                if (percentage < 100) {
                    updateDownloadingPackage(
                        packageDownloading.copy(
                            status = PackageStatus.DOWNLOADING,
                            percent = percentage,
                        ),
                    )
                    // Every update reuses id 10007 and the same channel, and carries the current
                    // percentage as progress.
                    notificationManager.send(
                        NotificationInfo(
                            id = 10007,
                            title = context.getString(R.string.pushDownloadTitle),
                            contentText = context.getString(R.string.pushDownloadMessage),
                            channelId = "com.talsatro.maps.channel",
                            intent = null,
                            progress = percentage,
                        ),
                    )
                } else {
                    updateDownloadingPackage(
                        packageDownloading.copy(
                            status = PackageStatus.INSTALLING,
                            percent = percentage,
                        ),
                    )
                }
            }
        }
    }

    override fun onPause(error: MapLoaderError?) {
        // A null error means the user paused the task. A non-null error is logged as the task
        // giving up after retries.
        if (error == null) {
            timber.log.Timber.i("The download was paused by the user calling mapDownloaderTask.pause().")
        } else {
            timber.log.Timber.i("Download regions onPause error. The task tried to often to retry the download: $error")
        }
    }

    override fun onResume() {
        timber.log.Timber.i("A previously paused download has been resumed.")
    }
}

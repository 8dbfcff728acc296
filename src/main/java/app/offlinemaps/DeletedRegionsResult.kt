package app.offlinemaps

import app.api.WrappedApiError
import app.offlinemaps.ui.OfflineMapPackage
import app.offlinemaps.ui.PackageStatus
import app.repo.RepoResource
import com.here.sdk.maploader.DeletedRegionsCallback
import com.here.sdk.maploader.MapLoaderError
import com.here.sdk.maploader.RegionId

/** The result of deleting one package (MapPackageCallback's DeletedRegionsCallback). */
internal class DeletedRegionsResult(
    private val loader: GalroRoLoader,
    private val mapPackage: OfflineMapPackage,
) : DeletedRegionsCallback {
    override fun onCompleted(error: MapLoaderError?, deletedRegions: MutableList<RegionId>?) {
        if (error != null) {
            loader.mapReady?.let { listener ->
                val resource = RepoResource<OfflineMapPackage>(
                    error = WrappedApiError(MapReadyRepo.Error(error.value)),
                )
                // The error result is handed to the listener through runOnMain.
                listener.runOnMain { listener.onPackageResult(resource) }
            }
        } else {
            // Only the entry with the same packageId is replaced; the others are kept. Example:
            // deleting B from [A, B, C] gives [A, B(NOT_INSTALLED), C].
            val updatedPackage = mapPackage.copy(status = PackageStatus.NOT_INSTALLED)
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
}

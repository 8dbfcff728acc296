package app.offlinemaps

import android.app.Activity
import app.api.WrappedApiError
import com.here.sdk.maploader.DeletedRegionsCallback
import com.here.sdk.maploader.MapLoaderError
import com.here.sdk.maploader.RegionId
import app.offlinemaps.ui.OfflineMapPackage
import app.offlinemaps.ui.PackageStatus
import app.repo.RepoResource
import sdk.pendo.io.d6.e_2
import sdk.pendo.io.h9.k0_2

/**
 * Serves two unrelated callbacks, so both fields are untyped. Each entry point casts them to the
 * types it needs, and a mismatched pair throws ClassCastException.
 */
internal class MapPackageCallback(
    private val loader: Any,
    private val mapPackage: Any,
) : e_2<k0_2>, DeletedRegionsCallback {
    override fun accept(t: k0_2) {
        sdk.pendo.io.g9.k_2.g(loader as sdk.pendo.io.g9.k_2, mapPackage as Activity, t)
    }

    override fun onCompleted(error: MapLoaderError?, deletedRegions: MutableList<RegionId>?) {
        val loader = loader as GalroRoLoader
        val mapPackage = mapPackage as OfflineMapPackage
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
                val resource = RepoResource(value = updatedPackage)
                listener.runOnMain { listener.onPackageResult(resource) }
            }
        }
    }
}

/*
 * Bridges two callback interfaces through untyped fields. accept casts loader and mapPackage to
 * other types and forwards them. onCompleted for region deletion casts them to GalroRoLoader and
 * OfflineMapPackage and hands off to a new DeletedRegionsResult, so each call throws
 * ClassCastException if the held objects are the other kind.
 */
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

internal class MapPackageCallback(
    private val loader: Any,
    private val mapPackage: Any,
) : e_2<k0_2>, DeletedRegionsCallback {
    override fun accept(t: k0_2) {
        sdk.pendo.io.g9.k_2.g(loader as sdk.pendo.io.g9.k_2, mapPackage as Activity, t)
    }

    override fun onCompleted(error: MapLoaderError?, deletedRegions: MutableList<RegionId>?) =
        DeletedRegionsResult(loader as GalroRoLoader, mapPackage as OfflineMapPackage).onCompleted(error, deletedRegions)
}

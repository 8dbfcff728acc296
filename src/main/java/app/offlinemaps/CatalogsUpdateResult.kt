package app.offlinemaps

import app.repo.RepoResource
import com.here.sdk.maploader.CatalogUpdateInfo
import com.here.sdk.maploader.CatalogsUpdateInfoCallback
import com.here.sdk.maploader.MapLoaderError

/** The answer to a map update check (DelegatingCallback's CatalogsUpdateInfoCallback). */
internal class CatalogsUpdateResult(private val loader: GalroRoLoader) : CatalogsUpdateInfoCallback {
    override fun apply(error: MapLoaderError?, catalogs: List<CatalogUpdateInfo>?) {
        if (error != null) {
            timber.log.Timber.w("Error: ${error.name}")
            loader.listener?.runOnMain { loader.listener?.onUpdateTaskFinished() }
        } else {
            // With no error the list is taken as non-null; a null list throws here.
            if (catalogs!!.isEmpty()) {
                timber.log.Timber.i("Empty update catalog list.")
            }

            // Only the first catalog is kept. An empty list stores null, which clears any earlier
            // update info.
            val firstCatalogsFound = catalogs.firstOrNull()

            if (firstCatalogsFound != null) {
                timber.log.Timber.i("Catalog name: ${firstCatalogsFound.installedCatalog.catalogIdentifier.hrn}")
                timber.log.Timber.i("Installed map version: ${firstCatalogsFound.installedCatalog.catalogIdentifier.version}")
                timber.log.Timber.i("Latest available map version: ${firstCatalogsFound.latestVersion}")
            }

            loader.catalogUpdateInfo = firstCatalogsFound
            loader.listener?.let { listener ->
                val packagesAvailable = RepoResource(data = !catalogs.isEmpty())

                listener.coroutineConfig.applicationLaunchOnIO {
                    listener.onCatalogUpdateResult(packagesAvailable)
                }
            }
        }
    }
}

/*
 * Replays a queued offline add-package action: it decodes the stored JSON into
 * AddStopPackageOffline, sends its request to the API, and on success caches the returned
 * StopPackage locally.
 */
package offline.strategies

import app.api.ApiResponse
import app.api2.apiCall
import com.talsatro.base.api.models.offline.OfflineSyncObject
import com.talsatro.base.api.models.packages.AddStopPackageOffline
import com.talsatro.base.api.models.packages.StopPackage
import com.talsatro.base.api.models.packages.StopPackageDao
import app.logging.Logger2 as Logger
import org.koin.core.component.inject

class AddPackageSyncStrategy(syncObject: OfflineSyncObject) : OfflineSyncStrategy(syncObject) {
    private val stopPackageDao: StopPackageDao by inject()

    override suspend fun performSync(): ApiResponse<*> {
        // A null decode fails the !! and is turned into an unsuccessful response by syncObject()
        // in the base class.
        val responseData =
            json.moshi().adapter(AddStopPackageOffline::class.java).fromJson(syncObject.jsonToSync)!!
        val response = apiCall { apiService.addStopPackageToStop(responseData.request) }
        if (response.isSuccessful) {
            val data = response.data
            Logger.info("Success add -> $data")
            (data!! as StopPackage).let {
                // The cached package takes alriLioId from the queued payload, not from the server
                // reply.
                stopPackageDao.insert(it.copy(alriLioId = responseData.alriLioId))
            }
        }
        // The API response is returned unchanged either way; nothing is cached on failure.
        return response
    }
}

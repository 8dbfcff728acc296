package offline.strategies

import app.api.ApiResponse
import app.repo.DriverDVIRRepo
import com.talsatro.base.api.models.dvir.DVIRSubmit
import com.talsatro.base.api.models.offline.OfflineSyncObject
import org.koin.core.component.inject

class DvirSubmitSyncStrategy(
    syncObject: OfflineSyncObject
) : OfflineSyncStrategy(syncObject) {
    private val driverDvirRepo: DriverDVIRRepo by inject()

    override suspend fun performSync(): ApiResponse<*> {
        val dvir = json.moshi().adapter(DVIRSubmit::class.java).fromJson(syncObject.jsonToSync)!!
        // shouldCache = false: a failed sync is not queued again. Temp records are deleted only
        // after this succeeds, so a failed sync leaves them in place.
        val response = driverDvirRepo.submitDVIR(dvir, shouldCache = false)

        // If the sync was successful, remove the temporary DVIR records
        if (response.isSuccessful) {
            driverDvirRepo.daoLazy.value.deleteTempRecords()
        }

        return response
    }
}

package sync

import app.support3.StopMapper
import com.talsatro.base.api.models.offline.OfflineSyncObject

/**
 * A request that can wait in the offline queue: it turns itself into the stored record.
 */
interface OfflineSyncable {
    fun toOffline(myMoshi: StopMapper): OfflineSyncObject
}

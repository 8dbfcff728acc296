package local

import app.support3.StopMapper
import com.talsatro.base.api.models.offline.OfflineSyncObjectDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sync.OfflineSyncable

/**
 * Local queue of actions to send once online: each one is stored as an OfflineSyncObject, which
 * OfflineSyncWorker replays through the strategy for its type.
 */
class DriverDVIRLocalSource : KoinComponent {
    private val dao: OfflineSyncObjectDao by inject()
    private val mapper: StopMapper by inject()

    suspend fun enqueue(item: OfflineSyncable) {
        dao.insert(item.toOffline(mapper))
    }
}

package local

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.repo.UserRepository
import app.support3.StopMapper
import com.talsatro.base.api.models.offline.OfflineSyncObjectDao
import com.talsatro.base.offline.OfflineSyncWorker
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
    private val context: Context by inject()
    private val session: UserRepository by inject()

    suspend fun enqueue(item: OfflineSyncable) {
        dao.insert(item.toOffline(mapper))
    }

    /**
     * Schedules OfflineSyncWorker to send everything queued once a network is available (driver
     * startup). A sync already waiting or running is kept.
     */
    fun syncAll() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "offline_sync",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<OfflineSyncWorker>().setConstraints(constraints).build()
        )
    }

    /**
     * Reads the actions still queued for the signed-in driver (manager startup) and schedules
     * their sending when there are any.
     */
    suspend fun load() {
        if (dao.getOfflineSyncObjects(session.driverId).isNotEmpty()) {
            syncAll()
        }
    }
}

/*
 * Enqueues one-shot WorkManager jobs: two network-gated syncs as unique work, and a GPS-file job
 * carrying an end-of-day flag. Unique names with KEEP make a pending or running sync absorb repeat
 * calls instead of stacking copies. The GPS job has no name, so each call adds another.
 */
package app.manager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.logging.Logger2
import com.talsatro.base.workers.CreateGpsFilesWorker
import com.talsatro.base.workers.SyncStopTransferWorker
import com.talsatro.base.workers.SyncStopsWorker
import java.util.concurrent.TimeUnit

class WorkScheduler(val context: Context) {
    fun scheduleSyncStops() {
        val workManager = WorkManager.getInstance(context)

        val workRequestBuilder = OneTimeWorkRequest.Builder(SyncStopsWorker::class.java)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        workRequestBuilder.setConstraints(constraints)

        // With KEEP, calls made while a "sync_stops" request is queued or running are ignored. The
        // 60-second delay counts from the first enqueue, so calls at 0s and 30s yield one run no
        // earlier than 60s.
        workManager.enqueueUniqueWork(
            "sync_stops",
            ExistingWorkPolicy.KEEP,
            workRequestBuilder.setInitialDelay(60L, TimeUnit.SECONDS).build()
        )
    }

    fun scheduleSyncTransfers() {
        val workManager = WorkManager.getInstance(context)

        val workRequestBuilder = OneTimeWorkRequest.Builder(SyncStopTransferWorker::class.java)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        workRequestBuilder.setConstraints(constraints)

        // Unlike stops there is no initial delay: it runs once a network is connected, still
        // deduplicated under "sync_transfers".
        workManager.enqueueUniqueWork(
            "sync_transfers",
            ExistingWorkPolicy.KEEP,
            workRequestBuilder.build()
        )
    }

    fun requestWriteLocationData(endOfDay: Boolean) {
        Logger2.log("requestWriteLocationData(${endOfDay})")
        val workManager = WorkManager.getInstance(context)

        val workRequestBuilder = OneTimeWorkRequest.Builder(CreateGpsFilesWorker::class.java)

        val data = workDataOf("endOfDay" to endOfDay)
        workRequestBuilder.setInputData(data)

        // Plain enqueue with no unique name or constraints: each call creates an independent job
        // that can run offline.
        workManager.enqueue(workRequestBuilder.build())
    }
}

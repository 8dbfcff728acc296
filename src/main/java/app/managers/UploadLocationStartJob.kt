/*
 * Runs one round of a repeating upload schedule: after a 60-second wait it enqueues a
 * network-bound upload request, then launches the next round and stores its Job in the manager, so
 * cancelling state.job stops the chain.
 */
package app.managers

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.talsatro.base.workers.UploadLocationWorker
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class UploadLocationStartJob(private val state: UploadLocationManager) {
    @Suppress("MagicNumber")
    suspend fun run() {

        //Wait 60 seconds, schedule the upload, then start the job again
        delay(TimeUnit.SECONDS.toMillis(60))

        // KEEP discards this request while work named "upload_location" is still pending or
        // running, so rounds never stack duplicates.
        WorkManager.getInstance(state.repository.context).enqueueUniqueWork(
            "upload_location",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<UploadLocationWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(60, TimeUnit.SECONDS)
                .build()
        )

        state.job = state.config.applicationLaunchOnIO {
            UploadLocationStartJob(state).run()
        }
    }
}

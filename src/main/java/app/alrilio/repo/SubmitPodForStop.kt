package app.alrilio.repo

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.packages.OfflinePackageProof
import com.talsatro.base.workers.UploadPODWorker
import java.util.concurrent.TimeUnit

    suspend fun submitPodForStop(
        hasPackageProof: Boolean,
        stopCopy: Stop,
        updatedPackageProof: OfflinePackageProof,
        repo: AlriLioRepo
    ) {
        val stop = if (hasPackageProof) {
            // the proof's date goes into a different stop field depending on the flag
            stopCopy.copy(deliveryAttempted = updatedPackageProof.dt)
        } else stopCopy.copy(delivered = updatedPackageProof.dt)

        // The stop is stored before its proof.
        repo.stopsDao.insert(stop)

        // save the pod data to the database
        repo.packageProofDao.insert(updatedPackageProof)
        // add the upload to the workmanager
        with(WorkManager.getInstance(repo.context)) {
            // Unique name with REPLACE: a new proof while an upload is still pending cancels that
            // request and restarts the 30-second delay, so quick submissions end in one upload
            // once connected.
            enqueueUniqueWork("sync_pod", ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<UploadPODWorker>().setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).setInitialDelay(30, TimeUnit.SECONDS).build())
        }
    }

/*
 * Uploads one photo binary as proof for every package id in the offline proof, using one bulk
 * request to the worker's API. The API response is returned untyped.
 */
package app.workers

import com.talsatro.base.api.models.packages.OfflinePackageProof
import com.talsatro.base.api.models.packages.StopPackageBulkPhoto
import com.talsatro.base.api.models.packages.StopPackagePhotoBinary
import com.talsatro.base.workers.UploadPODWorker

suspend fun bulkPhotoUploadCall(
    worker: UploadPODWorker,
    photoBinary: StopPackagePhotoBinary,
    proof: OfflinePackageProof
): Any {
    return worker.apiLazy.value.uploadStopPackageBulkPhoto(
        StopPackageBulkPhoto(
            photoBinary,
            proof.packageIdsWithProof
        )
    )
}

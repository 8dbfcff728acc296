/*
 * Uploads one photo binary as proof for exactly one package through the worker's API.
 */
package app.workers

import com.talsatro.base.api.models.packages.OfflinePackageProof
import com.talsatro.base.api.models.packages.StopPackagePhotoBinary
import com.talsatro.base.api.models.packages.StopPackageSinglePhoto
import com.talsatro.base.workers.UploadPODWorker

suspend fun singlePhotoUploadCall(
    worker: UploadPODWorker,
    photoBinary: StopPackagePhotoBinary,
    proof: OfflinePackageProof
): Any {
    // single() throws NoSuchElementException when the proof lists no ids and
    // IllegalArgumentException when it lists more than one.
    return worker.apiLazy.value.uploadStopPackagePhoto(
        StopPackageSinglePhoto(
            photoBinary,
            proof.packageIdsWithProof.single()
        )
    )
}

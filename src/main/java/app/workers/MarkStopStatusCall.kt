/*
 * Sends a status update for one package id to the worker's API and returns nothing.
 */
package app.workers

import com.talsatro.base.api.models.packages.MarkStopStatusBody
import com.talsatro.base.workers.UploadPODWorker

suspend fun markStopStatusCall(
    worker: UploadPODWorker,
    packageId: Long,
    body: MarkStopStatusBody
) {
    worker.apiLazy.value.markPackageStatus(packageId, body)
}

/*
 * Sends a stored offline reorder to the API as a manual sequence, using its alriLioId and request.
 */
package app.workers

import com.talsatro.base.api.models.OfflineReorder
import com.talsatro.base.workers.SyncReorderWorker

suspend fun sendReorder(
    worker: SyncReorderWorker,
    reorder: OfflineReorder
) {
    worker.apiService.value.sendManualSequence(
        reorder.alriLioId,
        reorder.request
    )
}

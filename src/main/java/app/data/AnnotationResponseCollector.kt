/*
 * Receives each paginated annotation response and, only on success, passes its results to the
 * manager as the list value, an id-keyed cache, the loaded flag and then an event.
 */
package app.data

import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.MapAnnotationsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AnnotationResponseCollector(private val manager: AnnotationDataManager) :
    FlowCollector<PaginatedResult<MapAnnotationsResponse>?> {
    suspend override fun emit(response: PaginatedResult<MapAnnotationsResponse>?) {
        handleResponse(response)
    }

    suspend fun handleResponse(response: PaginatedResult<MapAnnotationsResponse>?) {
        // Null and failed responses are dropped, so the manager keeps its previous data.
        if (response !is PaginatedSuccess) {
            return
        }
        manager.value = response.data.results
        // Keeps response order; if two items share an id, the later one wins.
        manager.cache = response.data.results.associateTo(LinkedHashMap<Long?, MapAnnotation>()) { it.id to it }
        // Set after value and cache, so readers released by this flag see both filled.
        manager.loadingState.value = true
        manager.events.emit(response.data.results)
    }
}

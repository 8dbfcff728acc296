/*
 * Filters each emitted paginated result so a success carries only sessions that are not yet
 * completed, then forwards it. Every other result passes through unchanged.
 */
package app.announcements

import com.talsatro.base.api.models.training.SessionAndTrainingModule
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each result on to [upstream], keeping only the uncompleted modules of a [DataResult].
 */
class UncompletedModulesCollector<T : Any>(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val input = value as PaginatedResult<*>
        val outPaginResults = mutableListOf<Any?>()


        val result = when (input) {
            is PaginatedSuccess<*> -> {
                val inputPaginResults = input.data as Iterable<*>

                inputPaginResults.forEach { it ->
                    if (!(it as SessionAndTrainingModule).sessionCompleted) {
                        outPaginResults.add(it)
                    }
                }
                PaginatedSuccess(outPaginResults)
            }
            else -> input
        }

        upstream.emit(result)
    }
}

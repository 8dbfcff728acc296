/*
 * Forwards only the PaginatedSuccess items from the source flow and drops every other result,
 * while keeping the broader PaginatedResult element type.
 */
package app.announcements

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkOnlyFlow<T : Any>(private val source: Flow<PaginatedResult<T>>) : Flow<PaginatedResult<T>> {
    override suspend fun collect(collector: FlowCollector<PaginatedResult<T>>) {
        source.collect { result ->
            if (result is PaginatedSuccess) {
                collector.emit(result)
            }
        }
    }
}

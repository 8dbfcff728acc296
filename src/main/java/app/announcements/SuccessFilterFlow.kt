/*
 * Filters the source flow down to PaginatedSuccess results and silently discards the others, while
 * emitted items are still typed as PaginatedResult.
 */
package app.announcements

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterFlow<T : Any>(private val source: Flow<PaginatedResult<T>>) : Flow<PaginatedResult<T>> {
    override suspend fun collect(collector: FlowCollector<PaginatedResult<T>>) {
        source.collect { result ->
            if (result is PaginatedSuccess) {
                collector.emit(result)
            }
        }
    }
}

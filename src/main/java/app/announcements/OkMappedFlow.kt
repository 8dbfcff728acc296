/*
 * Passes on each item from an OkOnlyFlow as PaginatedSuccess through an unchecked cast, which
 * depends on that source emitting only successes.
 */
package app.announcements

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkMappedFlow<T: Any>(private val source: OkOnlyFlow<T>) : Flow<PaginatedSuccess<T>> {
    override suspend fun collect(collector: FlowCollector<PaginatedSuccess<T>>) {
        source.collect {
            collector.emit(it as PaginatedSuccess<T>)
        }
    }
}

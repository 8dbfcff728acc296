package app.announcements

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each row a DAO flow gives as a success; a missing row (null) is passed over, so collectors
 * wait for a stored one.
 */
class RepoResFlowAdapter<T : Any>(private val upstream: Flow<T?>) : Flow<PaginatedResult<T>> {
    override suspend fun collect(collector: FlowCollector<PaginatedResult<T>>) {
        upstream.collect { row ->
            if (row != null) collector.emit(OkRepoRes(row))
        }
    }
}

/*
 * Drives a DatabaseRepository's first load. When fetchData returns true it streams the database
 * flow straight away. Otherwise it refreshes and emits the refresh result, then streams the
 * database. On failure it logs, passes the error to handleApiError and emits the failure. It then
 * suspends until cacheFlow delivers an OkResult, and only after that streams the database, so
 * collectors never see database rows before a successful fill.
 */
package app.announcements

import app.logging.Logger2 as Logger
import app.api.ApiResult
import app.api.OkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first

class RepoFlowProducer<T : Any>(private val repo: DatabaseRepository<T>, private val repoName: String) {

    suspend fun produce(collector: FlowCollector<PaginatedResult<T>>) {
        if (repo.fetchData()) {
            collector.collectFrom(repo.dbFlow().wrapToOk())
        } else {
            Logger.info("$repoName Cache is empty --> refreshing")

            // get result of the cache refresh
            val refreshResult = repo.refresh()
            when (refreshResult) {
                is PaginatedSuccess -> {
                    // The fresh result goes out first, so collectors get data before the database
                    // flow starts emitting.
                    collector.emit(refreshResult)
                    collector.collectFrom(repo.dbFlow().wrapToOk())
                }
                is FailRepoRes -> {
                    Logger.error("$repoName -> Call Failed -> " + "Unable to store to cache -> ${refreshResult.error.exception.message}")
                    repo.handleApiError(refreshResult.error)
                    // send the failure to the collector
                    collector.emit(refreshResult)
                    // wait for the first successful result, then emit the database flow
                    FilterFlow(repo.cacheFlow).first()
                    collector.collectFrom(repo.dbFlow().wrapToOk())
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Passes on only OkResult values from the shared flow and silently drops every other result.
     */
    private class FilterFlow<T : Any>(private val lock: SharedFlow<ApiResult<T>>) : Flow<ApiResult<T>> {
        override suspend fun collect(collector: FlowCollector<ApiResult<T>>) {
            lock.collect(FilterCollector(collector))
        }

        private class FilterCollector<T : Any>(private val collector: FlowCollector<ApiResult<T>>) : FlowCollector<ApiResult<T>> {
            override suspend fun emit(value: ApiResult<T>) {
                if (value is OkResult) {
                    collector.emit(value)
                }
            }
        }
    }
}

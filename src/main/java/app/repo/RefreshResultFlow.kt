package app.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the results of a repo flow that carry something: data or an error. The empty result a
 * repo holds before its first load is passed over.
 */
class RefreshResultFlow<T>(private val upstream: Flow<RepoResource<T>>) : Flow<RepoResource<T>> {
    override suspend fun collect(collector: FlowCollector<RepoResource<T>>) {
        upstream.collect { result ->
            if (result.data != null || result.error != null) collector.emit(result)
        }
    }
}

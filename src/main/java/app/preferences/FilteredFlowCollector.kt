/*
 * Passes on only successful RepoResource values to the wrapped collector and drops every other
 * value without notice.
 */
package app.preferences

import app.repo.RepoResource
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector<T>(private val upstream: FlowCollector<RepoResource<T>>) : FlowCollector<RepoResource<T>> {
    override suspend fun emit(value: RepoResource<T>) {
        if (value.isSuccess) {
            upstream.emit(value)
        }
    }
}

/*
 * Unwraps each RepoResource to its data for the wrapped collector; null data throws
 * NullPointerException.
 */
package app.preferences

import app.repo.RepoResource
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<RepoResource<T>> {
    override suspend fun emit(value: RepoResource<T>) {
        upstream.emit(value.data!!)
    }
}

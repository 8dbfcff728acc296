/*
 * Adapts the DAO's flow of terminal lists into a flow of RepoResource. It collects upstream
 * through a nested collector that wraps each list as it arrives, so every collect starts a fresh
 * upstream collection.
 */
package app.repo

import com.talsatro.base.api.models.Terminal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * It doesn't do anything special, apart from wrapping response by RepoResource
 */
class TerminalsFlow(private val upstream: Flow<List<Terminal>>) : Flow<RepoResource<List<Terminal>>> {
    override suspend fun collect(collector: FlowCollector<RepoResource<List<Terminal>>>) {
        upstream.collect(TerminalsFlowCollector(collector))
    }

    class TerminalsFlowCollector<T>(private val downstream: FlowCollector<RepoResource<List<Terminal>>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // T is erased, so this cast checks only for List at runtime, and a non-list value
            // throws here.
            downstream.emit(RepoResource(data = value as List<Terminal>))
        }
    }

}

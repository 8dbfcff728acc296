/*
 * Wraps the next collector in the chain, such as TerminalRouteCollector, so it never sees
 * unsuccessful resources.
 */
package app.managers

import app.repo.RepoResource
import kotlinx.coroutines.flow.FlowCollector

// Passes on only resources that loaded successfully.
class ValidFlagFilter(val upstream: FlowCollector<RepoResource<*>>) : FlowCollector<RepoResource<*>> {
    override suspend fun emit(value: RepoResource<*>) {
        // Unsuccessful resources are dropped without any signal downstream.
        if (value.isSuccess) {
            upstream.emit(value)
        }
    }
}

/*
 * Filters a Boolean flow by wrapping the downstream collector in one that drops false values. Each
 * collect starts a new collection of the upstream, and its completion or errors reach the caller
 * unchanged.
 */
package app.api2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the upstream values that are true.
class WaitForTrueFlow(private val upstream: Flow<Boolean>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WaitForTrueCollector(collector))
    }

    private class WaitForTrueCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Every true value is forwarded as it arrives, so repeated trues reach the collector
            // more than once, and the flow ends only when the upstream ends.
            if (value) downstream.emit(value)
        }
    }
}

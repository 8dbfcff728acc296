/*
 * Wraps a source flow and, on collection, sends its values through one collector chosen by kind: 0
 * keeps only true values, 1 forwards, and any other value uses the uncompleted-modules collector.
 */
package app.managers

import app.announcements.UncompletedModulesCollector
import collectors.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOperatorWrapper(val source: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> source.collect(InitializedFilter(collector))
            1 -> source.collect(ForwardingCollector(collector))
            else -> source.collect(UncompletedModulesCollector<Any>(collector))
        }
    }
}

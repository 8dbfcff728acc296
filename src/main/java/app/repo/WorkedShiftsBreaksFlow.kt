/*
 * Turns a flow of break lists into a flow of RepoResource values.
 */
package app.repo

import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkedShiftsBreaksFlow(
    private val upstream: Flow<List<WorkedShiftBreak>>
) : Flow<RepoResource<List<WorkedShiftBreak>>> {

    override suspend fun collect(collector: FlowCollector<RepoResource<List<WorkedShiftBreak>>>) {
        // Each list is wrapped as it arrives, and the upstream runs in the collector's coroutine.
        upstream.collect { result ->
            collector.emit(RepoResource(data = result))
        }
    }
}

/*
 * Turns a flow of worked-shift lists into RepoResource emissions, with no buffering. Each collect
 * call subscribes to upstream anew and forwards every list through the nested collector.
 */
package app.repo

import com.talsatro.base.api.models.workedshifts.WorkedShift
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * It doesn't do anything special, apart from wrapping response by RepoResource
 */
class WorkedShiftsFlow(private val upstream: Flow<List<WorkedShift>>) :
    Flow<RepoResource<List<WorkedShift>>> {
    override suspend fun collect(collector: FlowCollector<RepoResource<List<WorkedShift>>>) {
        upstream.collect(WorkedShiftsFlowCollector(collector))
    }

    class WorkedShiftsFlowCollector<T>(private val downstream: FlowCollector<RepoResource<List<WorkedShift>>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Because of erasure, this cast checks only that the value is a List, and anything
            // else throws ClassCastException.
            downstream.emit(RepoResource(data = value as List<WorkedShift>))
        }
    }
}

/*
 * Wraps source as an untyped Flow whose collection is routed by mode: 0 unwraps each RepoResource
 * to its data through MappedFlowCollector, and any other mode feeds resources holding lists of
 * WorkedShift to RepoFlowMapCollector.
 */
package app.preferences

import app.repo.RepoFlowMapCollector
import app.repo.RepoResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapOperator constructor(
    private val source: Flow<*>,
    private val mode: Int,
) :
    Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> (source as Flow<RepoResource<Any?>>).collect(MappedFlowCollector(collector))

            else -> (source as Flow<RepoResource<List<com.talsatro.base.api.models.workedshifts.WorkedShift>>>).collect(RepoFlowMapCollector(collector as FlowCollector<RepoResource<com.talsatro.base.api.models.workedshifts.WorkedShift?>>))
        }
    }
}

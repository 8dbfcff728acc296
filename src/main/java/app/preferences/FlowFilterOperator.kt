/*
 * Wraps source as an untyped Flow whose collection is routed by mode: 0 forwards only successful
 * RepoResource values, and any other mode hands raw items to RepoFlowFilterCollector.
 */
package app.preferences

import app.repo.RepoFlowFilterCollector
import app.repo.RepoResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowFilterOperator constructor(
    private val source: Flow<*>,
    private val mode: Int,
) :
    Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> (source as Flow<RepoResource<Any?>>).collect(FilteredFlowCollector(collector))

            else -> (source as Flow<Any?>).collect(RepoFlowFilterCollector(collector))
        }
    }
}

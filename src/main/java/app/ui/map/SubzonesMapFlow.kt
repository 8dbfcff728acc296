/*
 * Collects a SubzonesFilterFlow and emits the data of each success state it forwards, turning a
 * stream of states into a stream of models.
 */
package app.ui.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.SubzonesModel
import models.ResourceState

class SubzonesMapFlow(val source: SubzonesFilterFlow) : Flow<SubzonesModel> {
    override suspend fun collect(collector: FlowCollector<SubzonesModel>) {
        val mapCollector = MapCollector<ResourceState<out SubzonesModel>>(collector)
        source.collect(mapCollector)
    }

    // Unwraps each successful state into its data.
    class MapCollector<T>(val downstream: FlowCollector<SubzonesModel>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because SubzonesFilterFlow forwards only Success values; any other
            // value would make it throw.
            val model = value as ResourceState.Success<SubzonesModel>
            downstream.emit(model.data)
        }
    }
}

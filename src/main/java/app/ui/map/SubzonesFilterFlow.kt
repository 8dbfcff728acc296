/*
 * Wraps source so that a collector receives only ResourceState.Success values; every other state
 * is dropped without being forwarded.
 */
package app.ui.map

import de.c0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.SubzonesModel
import models.ResourceState

class SubzonesFilterFlow(val source: c0_2<ResourceState<SubzonesModel>>) : Flow<ResourceState<out SubzonesModel>> {
    override suspend fun collect(collector: FlowCollector<ResourceState<out SubzonesModel>>) {
        // Each collect call wraps its own collector and suspends for as long as source.collect
        // does.
        val subzoneModel = FilterCollector(collector)
        source.collect(subzoneModel)
    }

    // Passes on only successful states.
    class FilterCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (value is ResourceState.Success<*>) {
                downstream.emit(value)
            }
        }
    }
}

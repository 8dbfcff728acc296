/*
 * Drops each pair's Boolean flag and emits only its first value downstream.
 */
package app.calendar.flow

import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Pair<T, Boolean>> {
    override suspend fun emit(value: Pair<T, Boolean>) = downstream.emit(value.first)
}

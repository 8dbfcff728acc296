/*
 * Passes a pair downstream only when its Boolean flag is true; false-flagged pairs are dropped.
 */
package app.calendar.flow

import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollector<T>(private val downstream: FlowCollector<Pair<T, Boolean>>) : FlowCollector<Pair<T, Boolean>> {
    override suspend fun emit(value: Pair<T, Boolean>) {
        if (value.second) downstream.emit(value)
    }
}

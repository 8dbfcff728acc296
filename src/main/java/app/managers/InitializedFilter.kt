/*
 * Forwards only values equal to true; a null or non-Boolean value makes the cast throw.
 */
package app.managers

import kotlinx.coroutines.flow.FlowCollector

class InitializedFilter(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            upstream.emit(value)
        }
    }
}

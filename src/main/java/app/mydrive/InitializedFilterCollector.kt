/*
 * Passes only true values from a Boolean flow on to the wrapped collector and drops each false
 * one.
 */
package app.mydrive

import kotlinx.coroutines.flow.FlowCollector

class InitializedFilterCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return
        upstream.emit(value as T)
    }

}

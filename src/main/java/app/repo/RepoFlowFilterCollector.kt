/*
 * Wraps another collector and casts each value to RepoResource, so a value of any other type
 * throws ClassCastException.
 */
package app.repo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only successful resources
 */
class RepoFlowFilterCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as RepoResource<*>).isSuccess) {
            upstream.emit(value)
        }
    }
}

/*
 * Passes a value on to the upstream collector only when its RepoResource reports isSuccess; every
 * other value is dropped.
 */
package app.managers

import app.repo.RepoResource
import kotlinx.coroutines.flow.FlowCollector

class DvirFilterCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val lhs = value

        if ((lhs as RepoResource<*>).isSuccess) {
            upstream.emit(value)
        }
    }
}

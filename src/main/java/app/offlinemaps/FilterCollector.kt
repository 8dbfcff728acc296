/*
 * Passes a ConnectionState on to the wrapped collector only when connected is true, dropping
 * disconnected states.
 */
package app.offlinemaps

import app.network.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(private val upstream: FlowCollector<ConnectionState>) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        if (value.connected) {
            upstream.emit(value)
        }
    }

}

package app.network

import kotlinx.coroutines.flow.FlowCollector

// Discards emitted values; the reducer updates the connection state itself
internal class ConnectionStateNoOpCollector<T> private constructor() : FlowCollector<T> {
    override suspend fun emit(value: T) = Unit
    companion object {
        /**
         * One shared instance serves every type, since values are never read.
         */
        internal val instance = ConnectionStateNoOpCollector<Any>()
    }
}

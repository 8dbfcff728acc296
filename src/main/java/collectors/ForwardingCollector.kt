package collectors

import kotlinx.coroutines.flow.FlowCollector

/** Hands every value on to [upstream] unchanged (FlowOperatorWrapper kind 1). */
class ForwardingCollector(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(value)
    }
}

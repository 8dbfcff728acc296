package app.mydrive.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the values that are true.
 */
class TrueFilterCollector(
    val upstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    /**
     * False values are dropped, so upstream only ever receives true.
     */
    override suspend fun emit(value: Boolean) { if (value) upstream.emit(value) }
}

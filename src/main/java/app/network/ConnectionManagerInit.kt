/*
 * Registers both transport monitors, merges their state flows with the API status flow, and runs
 * the reducer on every combined change.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

internal class ConnectionManagerInit internal constructor(
    private val manager: ConnectionManager
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val wifiFlow = manager.wifiMonitor.registerCallback()
        val cellularFlow = manager.cellularMonitor.registerCallback()
        val apiStatusFlow = manager.apiStatusHolder.apiStatusMonitor.statusFlow.onEach(
            ApiStatusInitCollector()
        )
        val reducer = ConnectionStateReducer(manager)
        // combine waits for one value from each flow, which state flows supply at once; collect
        // never returns because state flows never complete.
        combine(wifiFlow, cellularFlow, apiStatusFlow, reducer)
            .collect(ConnectionStateNoOpCollector.instance)
    }
}

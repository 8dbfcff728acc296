package app.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import location.GeofenceEvent

class TerminalStartLambda(val manager: DefaultExceptionHandler) {
    suspend fun invoke(scope: CoroutineScope) {
        // The terminal geofence's transitions become the terminal state for as long as the job runs.
        scope.launch {
            manager.geofenceManagerLazy.value.eventBus.events.filterIsInstance<GeofenceEvent>()
                .collect(GeofenceEventFilter(TerminalEventCollector(manager)))
        }
        val dataSource = manager.dataSourceLazy.value
        // This suspends until bounds completes, and failed resources never reach the route
        // collector.
        dataSource.routeFlow.collect(
            ValidFlagFilter(TerminalRouteCollector(manager))
        )
    }
}

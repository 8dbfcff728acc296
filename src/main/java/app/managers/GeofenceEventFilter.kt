package app.managers

import kotlinx.coroutines.flow.FlowCollector
import location.GeofenceEvent

// Passes on only the events of the terminal geofence.
class GeofenceEventFilter(val upstream: FlowCollector<GeofenceEvent>) : FlowCollector<GeofenceEvent> {
    override suspend fun emit(value: GeofenceEvent) {
        // Only the id that TerminalRouteCollector registers passes; all other events are dropped.
        if (value.id == "terminal_geofence") {
            upstream.emit(value)
        }
    }
}

/*
 * Turns geofence transitions around the terminal into terminal states pushed to the handler's
 * terminalStateCollector. An exit logs a leave analytics event and resets the state to NONE. A
 * dwell logs an arrival event and an ENTERED_TERMINAL driver event, then emits
 * ENTERED_AND_STOPS_COMPLETE or ENTERED depending on handler.allStopsCompleted. A transition of -1
 * yields TERMINAL_ERROR, and any other transition, including a plain enter, emits nothing.
 */
package app.managers

import com.google.android.gms.location.Geofence
import com.talsatro.base.api.models.DriverEventType
import location.GeofenceEvent
import kotlinx.coroutines.flow.FlowCollector

class TerminalEventCollector(private val handler: DefaultExceptionHandler) :
    FlowCollector<GeofenceEvent> {


    override suspend fun emit(value: GeofenceEvent) {
        timber.log.Timber.d(
            "Terminal -> ${value.geofenceTransition}"
        )

        when (value.geofenceTransition) {
            // transition error
            -1 -> {
                handler.terminalStateCollector.emit(DefaultExceptionHandler.TerminalStatus.TERMINAL_ERROR)
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                handler.analytics.logNamedEvent("location_manager_has_left_terminal")

                handler.terminalStateCollector.emit(DefaultExceptionHandler.TerminalStatus.NONE)
            }
            Geofence.GEOFENCE_TRANSITION_DWELL -> {
                handler.analytics.logNamedEvent("location_manager_has_arrived_at_terminal")

                handler.driverLogManager.logEvent(DriverEventType.ENTERED_TERMINAL)

                handler.terminalStateCollector.emit(
                    if (handler.allStopsCompleted) {
                        DefaultExceptionHandler.TerminalStatus.ENTERED_AND_STOPS_COMPLETE
                    } else {
                        DefaultExceptionHandler.TerminalStatus.ENTERED
                    }
                )
            }
            else -> {

            }
        }
    }
}

/*
 * Reacts to each route resource by storing the route's terminal on the shared handler. When that
 * terminal has a location, it registers a geofence around it, and it records whether every stop is
 * completed.
 */
package app.managers

import app.logging.Logger2
import app.geofence.GeofenceManager
import app.repo.RepoResource
import com.talsatro.base.api.models.Route
import com.talsatro.base.api.models.AlriLio
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.Terminal
import kotlinx.coroutines.flow.FlowCollector
import location.GeofenceRequest
import java.util.concurrent.TimeUnit

class TerminalRouteCollector(val manager: DefaultExceptionHandler) : FlowCollector<RepoResource<*>> {
    override suspend fun emit(value: RepoResource<*>) {
        val rds1 = value.data as AlriLioAndStops?
        val alriLio1: Any? = rds1?.alriLio
        // A null or non-AlriLio value leaves route null, so the terminal stored below becomes null
        // and no geofence is added.
        val route: Any? = if (alriLio1 is AlriLio) alriLio1.route else null
        val terminal1: Terminal? = (route as? Route)?.terminal
        // Overwritten on every emission, even with null, before any geofence work.
        manager.terminal = terminal1
        run {
            val terminal = terminal1
            if (terminal != null) {
                val terminalLocation = terminal.terminalLocation
                if (terminalLocation != null) {
                    Logger2.i("Create terminal geofence")
                    // The geofence manager is resolved lazily, only when a geofence is needed.
                    val geofenceManager = manager.geofenceManagerLazy.value as GeofenceManager
                    // Uses the id terminal_geofence, the same id GeofenceEventFilter passes on, so
                    // this geofence's events reach the terminal collector; the last argument is
                    // three seconds as 3000 milliseconds.
                    geofenceManager.addGeofence(
                        GeofenceRequest(
                            "terminal_geofence",
                            terminalLocation.googleLatLng,
                            600.0f,
                            TimeUnit.SECONDS.toMillis(3L).toInt()
                        )
                    )
                }
            }
        }
        val rds2 = value.data as AlriLioAndStops?
        run {
            val stops = rds2?.stops
            if (stops != null) {
                // A null stops list keeps the previous value; an empty list sets true, because all
                // over no elements is true.
                manager.allStopsCompleted = stops.all { it.isCompleted() }
            }
        }
    }
}

package app.managers

import analytics.CompositeAnalyticsTracker
import android.content.Context
import app.geofence.GeofenceManager
import app.manager.DriverLogManager
import com.talsatro.base.api.models.Terminal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The route's terminal: TerminalStartLambda (run as [terminalJob]) registers the terminal geofence
 * from the route data and records [terminal] and [allStopsCompleted]; TerminalEventCollector turns
 * the terminal geofence's transitions into [terminalState].
 */
class DefaultExceptionHandler(val appContext: Context) : KoinComponent {

    enum class TerminalStatus { NONE, ENTERED, ENTERED_AND_STOPS_COMPLETE, TERMINAL_ERROR }

    val terminalStateCollector = MutableStateFlow(TerminalStatus.NONE)
    val terminalState: StateFlow<TerminalStatus> get() = terminalStateCollector

    val dataSourceLazy = inject<StopUpdateHandler>()
    val geofenceManagerLazy = inject<GeofenceManager>()
    val analytics: CompositeAnalyticsTracker by inject()
    val driverLogManager: DriverLogManager by inject()

    var terminalJob: Job? = null
    var terminal: Terminal? = null
    var allStopsCompleted = false
}

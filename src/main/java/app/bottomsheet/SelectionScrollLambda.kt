/*
 * Composable content that draws the filter bar by handing every captured value to filterBar
 * unchanged: the scroll channel, selected and all stops, selection state, both handlers, active
 * route, selected index, admin callbacks, route actions and the flagged switch. Nothing is derived
 * here, so changing what the bar shows means building a new instance with new values.
 */
package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.admin.ActiveRouteState
import app.admin.ProxyReceiver
import app.admin.RouteActions
import app.ui.compose2.StopDisplay
import app.ui.stops.SelectionState
import app.ui.stops.StopSelectionHandler

private class SelectionScrollLambda(
    private val scrollToFlow: BoundsChannel,
    private val selectedStop: List<StopDisplay>,
    private val stops: List<StopDisplay>,
    private val selectionState: SelectionState,
    private val handler: StopSelectionHandlerImpl,
    private val activeRoute: ActiveRouteState,
    private val selectedIndex: Int?,
    private val adminCallbacks: ProxyReceiver,
    private val routeActions: RouteActions,
    private val selectionHandler: StopSelectionHandler,
    private val flagged: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // selectionState is passed as filterBar's locationState, and the changed value given to
        // invoke is replaced by a fixed mask run through updateChangedFlags.
        filterBar(
            scrollToFlow = scrollToFlow,
            activeRoute = activeRoute,
            selectedStop = selectedStop,
            stops = stops,
            locationState = selectionState,
            handler = handler,
            selectedIndex = selectedIndex,
            adminCallbacks = adminCallbacks,
            selectionHandler = selectionHandler,
            routeActions = routeActions,
            flagged = flagged,
            composer = composer,
            changed = updateChangedFlags(1224736777)
        )
    }
}

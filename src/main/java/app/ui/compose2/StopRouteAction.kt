/*
 * No-argument action that, when invoked, reports its stop to the handler through onStopChanged.
 */
package app.ui.compose2

import app.ui.stops.StopSelectionListener

class StopRouteAction(val handler: StopSelectionListener, val stop: StopDisplay) : Function0<Unit> {
    override fun invoke() {
        handler.onStopChanged(stop)
    }
}

/*
 * Handles the change-route drawer action: it closes the drawer, logs dashboard_change_route, then
 * emits an event asking to launch the route selector screen.
 */
package app.compose

import androidx.compose.material.DrawerState
import app.events.LaunchActivityEvent as Event
import app.resources.LaunchScreenInfo
import app.ui.compose2.closeDrawer
import com.talsatro.android.ui.route.RouteSelectorActivity
import kotlinx.coroutines.CoroutineScope

internal class RouteSelectLambda(
    private val lifecycleOwner: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val viewModel: DashboardViewModel
) : Function0<Unit> {

    override fun invoke(): Unit {
        closeDrawer(lifecycleOwner, coroutineScope)
        viewModel.analytics().logNamedEvent("dashboard_change_route")
        // The Boolean from tryEmit is ignored, so an event the flow cannot accept right away is
        // not retried.
        viewModel.eventFlow.tryEmit(
            Event(
                LaunchScreenInfo(RouteSelectorActivity::class)
            )
        )
    }
}

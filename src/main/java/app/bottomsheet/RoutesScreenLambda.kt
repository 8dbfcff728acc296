/*
 * Holds every argument of ScaffoldRouteSections, so the screen body can be passed around as a
 * parameterless composable and called later with the same values. The view model, route click
 * handler and state objects pass through unchanged, and none is read here.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import app.capacity.CapacityStatus
import app.admin.AdminViewModel
import app.admin.PackageStatusState
import app.admin.RouteProgressState
import app.admin.StopStatusState
import app.screens.ScaffoldRouteSections
import kotlinx.collections.immutable.ImmutableList

/**
 * Re-runs [ScaffoldRouteSections] with the captured arguments.
 */
class RoutesScreenLambda(
    private val viewModel: AdminViewModel,
    private val onRouteClick: (RouteUiModel) -> Unit,
    private val capacityStatus: CapacityStatus?,
    private val routes: ImmutableList<RouteUiModel>,
    private val footerItem: RouteProgressState,
    private val header: RouteProgressState,
    private val stopStatus: StopStatusState,
    private val packageStatus: PackageStatusState,
    private val showPlaceholders: Boolean,
    changed: Int
):@Composable () -> Unit{
    @Composable
    override fun invoke() {
        // Arguments are passed positionally, so their order must match the parameter order of
        // ScaffoldRouteSections.
        ScaffoldRouteSections(
            viewModel,
            onRouteClick,
            capacityStatus,
            routes,
            footerItem,
            header,
            stopStatus,
            packageStatus,
            showPlaceholders,
        )
    }
}

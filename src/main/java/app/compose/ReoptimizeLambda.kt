package app.compose

import androidx.compose.material.DrawerState
import app.alrilio.repo.ForceOptimizeRouteJob
import app.ui.compose2.closeDrawer
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda for Reoptimize action within a drawer item.
 */
internal class ReoptimizeLambda(
    private val context: DrawerState,
    private val lifecycle: CoroutineScope,
    private val viewModel: DashboardViewModel
) : Function0<Unit> {

    override fun invoke(): Unit {
        // 1. Dismiss the drawer
        closeDrawer(context, lifecycle)

        // 2. Log the event
        viewModel.logEvent()

        // 3. Retrieve the route service from the lazily created user store
        val routeService = viewModel.userStore.value.routeService

        // Without a route service only the drawer closes and the event is logged. Nothing is
        // optimized.
        if (routeService != null) {
            // The needs-optimize flag is cleared before the job starts.
            routeService.setNeedsOptimize(false)

            // 4. Launch the background work
            routeService.config.applicationLaunchOnIO {
                ForceOptimizeRouteJob(routeService).run()
            }
        }
    }

    private fun DashboardViewModel.logEvent() {
        analytics().logNamedEvent("dashboard_reoptimize")
    }
}

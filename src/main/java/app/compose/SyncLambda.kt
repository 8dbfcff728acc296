/*
 * Handles the sync drawer action: it closes the drawer, logs dashboard_sync, sets loading to true
 * and launches RefreshDataCoroutine on the view model.
 */
package app.compose

import androidx.compose.material.DrawerState
import app.ui.compose2.closeDrawer
import kotlinx.coroutines.CoroutineScope

internal class SyncLambda(
    private val context: DrawerState,
    private val lifecycle: CoroutineScope,
    private val viewModel: DashboardViewModel
) : Function0<Unit> {

    override fun invoke(): Unit {
        closeDrawer(context, lifecycle)
        viewModel.analytics().logNamedEvent("dashboard_sync")
        // Loading is set before the launch, so the body shows it at once.
        viewModel.loading.value = true

        // Execute RefreshDataCoroutine
        viewModel.launchCoroutine(RefreshDataCoroutine(viewModel))
    }
}

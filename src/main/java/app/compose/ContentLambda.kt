/*
 * Composes the dashboard body. It collects the view model's state and loading flows and builds the
 * route, sync and reoptimize actions. It then passes these to ObdSettings with the scaffold
 * padding and the message and stop handlers. The three drawer actions share the drawer state and
 * scope, so each one can close the drawer before doing its work.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import unnamed.ChecklistToggleAction
import analytics.CompositeAnalyticsTracker
import app.mainviewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Dashboard body with the route, sync and reoptimize actions.
 */
internal class ContentLambda(
    private val viewModel: DashboardViewModel,
    private val scaffoldPadding: PaddingValues,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: CompositeAnalyticsTracker,
    private val stopRepository: MainViewModel
) {

    @Composable
    operator fun invoke() {
        // State and loading are read during composition, so their current values go to
        // ObdSettings, the dashboard body.
        val stateHolder = viewModel.state.collectAsState()
        val loadingHolder = viewModel.loading.collectAsState()
        val uiState = stateHolder.value

        // Action Lambdas
        val onSelectRoute = RouteSelectLambda(drawerState, coroutineScope, viewModel)
        val onSync = SyncLambda(drawerState, coroutineScope, viewModel)
        val onReoptimize = ReoptimizeLambda(drawerState, coroutineScope, viewModel)

        // Navigation Lambdas
        val onMessages = ChecklistToggleAction(analyticsTracker)
        // onDismiss is DialogLambda type 0, which casts its argument to StopDisplay and selects
        // that stop in the main view model.
        val onDismiss = DialogLambda(stopRepository, 0)

        // A null loading value counts as not loading, because only a value of exactly true passes
        // the check.
        ObdSettings(
            uiState,
            scaffoldPadding,
            onSelectRoute,
            onSync,
            onReoptimize,
            onMessages,
            onDismiss,
            loadingHolder.value == true
        )
    }
}

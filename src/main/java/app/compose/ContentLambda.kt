package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composer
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
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // This check uses a different mask than the scope-taking lambdas because there is no scope
        // parameter.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // State and loading are read during composition, so their current values go to
            // DashboardContent.
            val stateHolder = A4.d_2.q(viewModel.state, composer)
            val loadingHolder = A4.d_2.q(viewModel.loading, composer)
            val uiState = stateHolder.value

            // Action Lambdas
            val onSelectRoute = RouteSelectLambda(drawerState, coroutineScope, viewModel)
            // Sync and reoptimize close the same drawer in the same scope as route selection.
            val onSync = SyncLambda(drawerState, coroutineScope, viewModel)
            val onReoptimize = ReoptimizeLambda(drawerState, coroutineScope, viewModel)

            // Navigation Lambdas
            val onMessages = NavigationAction(analyticsTracker, 2)
            // Stop taps use the type-0 DialogLambda, which selects the stop by id on the
            // MainViewModel.
            val onDismiss = DialogLambda(stopRepository, 0)

            // A null loading value counts as not loading.
            DashboardContent(
                uiState,
                scaffoldPadding,
                onSelectRoute,
                onSync,
                onReoptimize,
                onMessages,
                onDismiss,
                loadingHolder.value == true,
                composer,
                0
            )
        }
    }
}

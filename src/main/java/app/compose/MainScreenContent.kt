/*
 * Composes the announcement actions, using the unseen and action counts read from the given
 * states. Clicks go to ActionLambda type 0, which logs the event and navigates to messages, and to
 * AnnouncementsLambda type 0, which toggles the drawer.
 */
package app.compose

import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import analytics.CompositeAnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class MainScreenContent(
    private val viewModel: DashboardViewModel,
    private val unseenState: State<Int?>,
    private val actionState: State<Int?>,
    private val tracker: CompositeAnalyticsTracker,
    private val navigateCallback: () -> Unit,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope
) {

    @Composable
    operator fun invoke() {
        val customer = viewModel.customer
        // A missing customer disables announcements instead of failing.
        val enabled = customer?.isAnnouncementsEnabled() ?: false

        val unseenCount = unseenState.value
        val actionCount = actionState.value

        AnnouncementActions(
            enabled,
            unseenCount,
            actionCount,
            ActionLambda(0, tracker, navigateCallback),
            AnnouncementsLambda(tracker, drawerState, coroutineScope, 0)
        )
    }
}

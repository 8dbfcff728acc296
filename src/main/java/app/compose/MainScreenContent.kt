package app.compose

import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import analytics.CompositeAnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class MainScreenContent(
    private val viewModel: DashboardViewModel,
    private val unseenState: MutableState<Int?>,
    private val actionState: MutableState<Int?>,
    private val tracker: CompositeAnalyticsTracker,
    private val navigateCallback: () -> Unit,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        // Rebuilding is skipped only when the flag check passes and the composer allows skipping.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val customer = viewModel.customer
            // With no customer, announcements count as disabled.
            val enabled = customer?.isAnnouncementsEnabled() ?: false

            // Both counts may be null and are passed through unchanged.
            val unseenCount = unseenState.value
            val actionCount = actionState.value

            AnnouncementActionArea(
                enabled,
                unseenCount,
                actionCount,
                ActionLambda(0, tracker, navigateCallback),
                AnnouncementsLambda(tracker, drawerState, coroutineScope, 0),
                composer,
                0
            )
        }
    }
}

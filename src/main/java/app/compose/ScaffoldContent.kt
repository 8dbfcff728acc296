package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import analytics.CompositeAnalyticsTracker
import announcements.AnnouncementsViewModel
import app.mainviewmodel.MainViewModel
import app.ui.compose.RightModalDrawer
import app.ui.compose2.HandleViewModelEffects as ViewModelEventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Main Scaffold content: the announcements drawer around the dashboard body.
 */
internal class ScaffoldContent(
    private val drawerState: DrawerState,
    private val viewModel: DashboardViewModel,
    private val drawerViewModel: AnnouncementsViewModel,
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: CompositeAnalyticsTracker,
    private val mainViewModel: MainViewModel
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Drawer content
        val drawerContent = DrawerContent(drawerViewModel)

        // Scaffold body content
        val bodyContent = ContentLambda(viewModel, paddingValues, drawerState, coroutineScope, analyticsTracker, mainViewModel)

        // The announcements drawer opens from the right, over the dashboard body.
        RightModalDrawer(
            drawerState = drawerState,
            gesturesEnabled = false,
            drawerContent = { drawerContent() },
            content = { bodyContent() }
        )

        // The event handler is composed after the drawer.
        ViewModelEventHandler(viewModel)
    }
}

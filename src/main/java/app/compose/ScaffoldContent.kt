package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composer
import analytics.CompositeAnalyticsTracker
import announcements.AnnouncementsViewModel
import app.mainviewmodel.MainViewModel
import app.ui.compose.RightModalDrawer
import app.ui.compose.ViewModelEventHandler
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
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, modifier: Int): Unit {
        var dirty = modifier
        // Example: with flags 16 and unchanged padding, dirty becomes 18, and 18 and 0x5b is 18,
        // so the body is skipped. Changed padding gives 20, which masks to 16 and forces a
        // rebuild.
        if ((modifier and 0xe) == 0) {
            dirty = modifier or if (composer.changed(paddingValues)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            // Returning here also skips the drawer and the event handler.
            return
        }

        // Drawer content
        val drawerContent = S0.c_2.c(1774403543, DrawerContent(drawerViewModel), composer)

        // Scaffold body content
        val bodyContent = S0.c_2.c(
            -1223505850,
            ContentLambda(viewModel, paddingValues, drawerState, coroutineScope, analyticsTracker, mainViewModel),
            composer
        )

        // Drawer content and body are the remembered lambdas built just above.
        RightModalDrawer(
            null,
            drawerState,
            false,
            null,
            0.0f,
            0L,
            0L,
            0L,
            drawerContent,
            bodyContent,
            composer,
            905969664,
            253
        )

        // The event handler is composed after the drawer, on every composition that is not
        // skipped.
        ViewModelEventHandler(viewModel, composer, 8)
    }
}

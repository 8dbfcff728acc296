/*
 * Composes the announcement detail screen. It gets the view model from Koin, reads the current
 * announcement list and passes both to ViewModelScreen, whose back button navigates up.
 */
package app.announcements2

import androidx.compose.runtime.Composable
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import announcements.AnnouncementsViewModel
import com.talsatro.base.R
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel

@Composable
fun announcementScreen(
    announcementId: Long,
    navController: NavController
) {
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same view model.
    val viewModel: AnnouncementsViewModel = koinViewModel()
    val announcements = viewModel.announcementsState.value
    ViewModelScreen(
        viewModel = viewModel,
        titleRes = R.string.menu_announcement,
        onNavButtonPressed = { navController.navigateUp() },
        settings = ScreenSettings(true, false),
        content = AnnouncementDetailContent(announcements, announcementId, viewModel)
    )
}

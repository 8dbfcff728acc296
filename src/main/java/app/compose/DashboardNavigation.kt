package app.compose

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.mainviewmodel.MainViewModel
import app.messages.navigateToMessages
import unnamed.OpenAnnouncementDetails

/**
 * Registers the dashboard under the "dashboard" route: the nav button opens the drawer, the
 * messages action opens "messages", and a tapped announcement opens its details.
 */
fun addDashboardRoute(builder: NavGraphBuilder, navController: NavController, mainViewModel: MainViewModel, openDrawer: () -> Unit) {
    builder.composable("dashboard") { entry ->
        ComposableRoute(mainViewModel, openDrawer, { navigateToMessages(navController) }, OpenAnnouncementDetails(navController))(this, entry)
    }
}

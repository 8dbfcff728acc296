package app.admin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.talsatro.ui.admin.AdminMessagingDriverScreen

/**
 * The messaging destinations of the admin graph: all conversations, and one driver's conversation
 * under the typed [AdminMessagingDriverScreen] route.
 */
fun NavGraphBuilder.adminMessagingDestinations(onOverview: () -> Unit, navController: NavHostController) {
    composable("messaging_all") { StopsNavComposable(onOverview, navController)(this, it) }
    // The route comes from the AdminMessagingDriverScreen type, not a string.
    composable<AdminMessagingDriverScreen> { AdminMessagingNavComposable(navController)(this, it) }
}

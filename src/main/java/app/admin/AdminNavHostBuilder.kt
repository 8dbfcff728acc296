package app.admin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.talsatro.ui.admin.AdminMessagingDriverScreen

object AdminNavHostBuilder {
    fun source(builder: NavGraphBuilder, drawerActions: AdminViewModel, onOverview: SettingsClickAction, navController: NavHostController) {
        // Nested graph under "admin"; navigating to "admin" opens "overview". The drawer relies on
        // these destination strings.
        builder.navigation(startDestination = "overview", route = "admin") {
            composable("overview") { DriverRouteComposable(drawerActions, onOverview, navController) }
            composable("route_details}") { AdminNavComposable(drawerActions, navController) }
            composable("settings") { HomeNavComposable(onOverview) }
            composable("messaging_all") { StopsNavComposable(onOverview, navController) }
            // The route comes from the AdminMessagingDriverScreen type, not a string.
            composable<AdminMessagingDriverScreen> { AdminMessagingDriverComposable(navController) }
            composable("admin_annotations") { AnnotationsNavComposable(drawerActions) }
        }
    }
}

package app.admin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import annotations.AnnotationsScreen
import com.talsatro.ui.admin.AdminMessagingDriverScreen

object AdminNavHostBuilder {
    fun source(builder: NavGraphBuilder, drawerActions: AdminViewModel, onOverview: () -> Unit, navController: NavHostController) {
        // Nested graph under "admin"; navigating to "admin" opens "overview". The drawer relies on
        // these destination strings.
        builder.navigation(startDestination = "overview", route = "admin") {
            adminOverviewDestination(drawerActions, onOverview, navController)
            composable("route_details}") { AdminNavComposable(drawerActions, navController)(this, it) }
            composable("settings") { HomeNavComposable(onOverview)(this, it) }
            adminMessagingDestinations(onOverview, navController)
            composable("admin_annotations") { AnnotationsScreen(drawerActions) }
        }
    }
}

package app.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.mainviewmodel.MainViewModel
import app.messages.addMessagesRoute
import androidx.navigation.compose.composable
import app.announcements2.AnnouncementRouteContent
import app.document.NavDocumentContent
import app.inspection.InspectionsRoute
import app.navigation.Navigator
import app.compose.addDashboardRoute
import settings.MainSettingsScreen
import app.mydrive.MyDriveViewModel
import app.mydrive.addMyDriveRoute
import org.koin.androidx.compose.koinViewModel
import timecard.ComposableRouteLambda

/**
 * The driver's screens behind the drawer (MainCompose), starting on My Drive. Each route is added by the builder of
 * its screen; navigator (app.navigation.ui.addNavigatorRoute), parking spots
 * (app.parkingspots.parkingSpotsRoute(navController)), mydrive, manifest, subzones, annotations, schedule, timecard,
 * inspections and documents join as their screens come into the build; settings shows the main
 * settings screen (its map, customer and remote config screens are not built yet).
 */
object MyDriveNavigation {

    @Composable
    fun NavGraph(navController: NavHostController, mainViewModel: MainViewModel, openDrawer: () -> Unit) {
        NavHost(navController, startDestination = "mydrive") {
            addMessagesRoute(this, mainViewModel, openDrawer)
            composable("inspections") { entry -> InspectionsRoute(mainViewModel, openDrawer)(this, entry) }
            composable("documents", content = NavDocumentContent(Navigator(openDrawer)).content)
            composable("announcementDetails/{announcementId}", content = AnnouncementRouteContent(navController))
            addDashboardRoute(this, navController, mainViewModel, openDrawer)
            composable("mainSettings") {
                MainSettingsScreen({}, {}, {}, openDrawer)
            }
            addMyDriveRoute(this, mainViewModel, openDrawer)
            composable("timecard") { ComposableRouteLambda(mainViewModel, koinViewModel<MyDriveViewModel>(), 0).Content() }
            composable("schedule") { ComposableRouteLambda(mainViewModel, koinViewModel<MyDriveViewModel>(), 1).Content() }
        }
    }
}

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
import app.mydrive.MainSettingsNavLambda
import app.mydrive.MyDriveViewModel
import app.mydrive.addMyDriveRoute
import app.mydrive.stopListRoute
import app.manifest.ManifestScreenContent
import app.manifest.StopEditCallback
import app.navigation.AppNavigator
import org.koin.androidx.compose.koinViewModel
import timecard.ComposableRouteLambda
import app.ui.map.SubZonesScreen
import app.managers.StopBuilder
import app.mydrive.editStopScreen
import org.koin.compose.koinInject
import app.parkingspots.parkingSpotsRoute
import annotations.AnnotationsScreen
import app.navigation.ui.addNavigatorRoute
import app.schedule.MyScheduleViewModel
import app.timeoff.TimeOffRequestsScreen
import app.ui.compose2.CollectEffect

/**
 * The driver's screens behind the drawer (MainCompose), starting on My Drive. Each route is added by the builder of
 * its screen; navigator (app.navigation.ui.addNavigatorRoute), parking spots
 * (app.parkingspots.parkingSpotsRoute(navController)), mydrive, manifest, subzones, annotations, schedule, timecard,
 * inspections and documents join as their screens come into the build; settings shows the main
 * settings screen and its map settings with the my-location indicator, customer and remote config screens.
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
            // The settings graph (mainSettings and the screens below it); leaving the map, customer or remote
            // config settings refreshes the drawer's menu.
            MainSettingsNavLambda(openDrawer, navController, mainViewModel::refreshMenu, 1)(this)
            addMyDriveRoute(this, mainViewModel, openDrawer, navController)
            // The stop list: back and done pop it; going to a stop on the map returns to My Drive.
            stopListRoute(mainViewModel, { navController.popBackStack() }, { navController.popBackStack() }, { navController.popBackStack("mydrive", false) })
            composable("timecard") { ComposableRouteLambda(mainViewModel, koinViewModel<MyDriveViewModel>(), 0).Content() }
            // Back in the manifest's edit mode ends it; otherwise the navigation button opens the drawer. A stop to edit
            // is left in the shared editor (StopBuilder) for the edit-stop screen.
            composable("manifest", content = { entry ->
                val stopEditor = koinInject<StopBuilder>()
                ManifestScreenContent(mainViewModel, AppNavigator { openDrawer() }, navController, StopEditCallback { stop ->
                    stopEditor.stop = stop
                    navController.navigate("editStop")
                }, { Unit }).render(this, entry)
            })
            // The stop editor (StopEditComposables); done or back returns to the screen that opened it.
            editStopScreen(AppNavigator { navController.popBackStack() }) { navController.popBackStack() }
            composable("schedule") {
                // The schedule's time-off button opens the time-off requests.
                CollectEffect(koinViewModel<MyScheduleViewModel>().timeOffEvent) { navController.navigate("timeOffRequests") }
                ComposableRouteLambda(mainViewModel, koinViewModel<MyDriveViewModel>(), 1).Content()
            }
            composable("timeOffRequests") { TimeOffRequestsScreen { navController.popBackStack() } }
            composable("subzones") { SubZonesScreen(Navigator(openDrawer)) }
            parkingSpotsRoute(navController)
            composable("annotations") { AnnotationsScreen(mainViewModel) }
            // The navigator: back and its close leave it; its parking spot offer opens the parking spots screen.
            addNavigatorRoute({ navController.popBackStack() }, { navController.navigate("parkingSpots") })
        }
    }
}

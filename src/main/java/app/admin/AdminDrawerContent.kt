package app.admin

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.drawer2.SwitchModeOption
import app.nav.navigateTo
import app.resources.R

@Composable
fun AdminDrawerContent(
    route: String?,
    drawerState: AdminViewModel.MenuState,
    onOverview: () -> Unit,
    navBuilder: NavController,
    onClose: () -> Unit
) {
    // Each option runs onOverview, navigates with launchSingleTop so repeated taps don't stack
    // copies of one destination, then closes the drawer.
    SwitchModeOption(
        title = R.string.admin_menu_overview,
        isSelected = route == "overview",
        onClick = { onOverview() ; navBuilder.navigateTo("overview") { launchSingleTop = true } ; onClose() }
    )
    SwitchModeOption(
        title = R.string.title_annotations,
        isSelected = route == "admin_annotations",
        isDisabled = drawerState.showAnnotations,
        onClick = { onOverview() ; navBuilder.navigateTo("admin_annotations") { launchSingleTop = true } ; onClose() }
    )
    SwitchModeOption(
        title = R.string.action_settings,
        isSelected = route == "settings",
        onClick = { onOverview() ; navBuilder.navigateTo("settings") { launchSingleTop = true } ; onClose() }
    )
}

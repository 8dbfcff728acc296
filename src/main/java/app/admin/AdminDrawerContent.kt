/*
 * Draws the admin drawer as a column of SwitchModeOption rows, each selected only when route
 * equals its destination, so a null route selects none. Each click runs three steps in order:
 * onOverview, navigation with launchSingleTop so a repeat tap doesn't stack a copy, then onClose.
 */
package app.admin

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.drawer2.SwitchModeOption
import app.resources.R

@Composable
fun AdminDrawerContent(
    route: String?,
    drawerState: AdminViewModel.MenuState,
    onOverview: () -> Unit,
    navBuilder: NavController,
    onClose: () -> Unit
) {
    SwitchModeOption(
        labelRes = R.string.admin_menu_overview,
        selected = route == "overview",
        onClick = { onOverview() ; navBuilder.navigate("overview") { launchSingleTop = true } ; onClose() }
    )
    // Only this row has an enabled flag, so it can be disabled through
    // drawerState.showAnnotations.
    SwitchModeOption(
        labelRes = R.string.title_annotations,
        selected = route == "admin_annotations",
        enabled = drawerState.showAnnotations,
        onClick = { onOverview() ; navBuilder.navigate("admin_annotations") { launchSingleTop = true } ; onClose() }
    )
    // The manager's conversations with the drivers (the graph's "messaging_all").
    SwitchModeOption(
        labelRes = R.string.messages,
        selected = route == "messaging_all",
        onClick = { onOverview() ; navBuilder.navigate("messaging_all") { launchSingleTop = true } ; onClose() }
    )
    SwitchModeOption(
        labelRes = R.string.action_settings,
        selected = route == "settings",
        onClick = { onOverview() ; navBuilder.navigate("settings") { launchSingleTop = true } ; onClose() }
    )
}

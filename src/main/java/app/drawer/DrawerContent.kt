/*
 * Builds the navigation drawer's entries in a fixed order. Each entry gets a label, a selected
 * flag and, for some, an enabled flag, plus a click action object. An entry is selected when route
 * equals its route string exactly, so a null route selects nothing. Enabled flags combine
 * menuState.restrictedAccess.restrictMyDrive with per-feature switches from MenuState. Each click
 * action runs onOpen, performs its navigation through the NavController and finally runs onClose.
 */
package app.drawer

import androidx.compose.runtime.Composable
import app.R
import app.mainviewmodel.MainViewModel
import app.drawer2.SwitchModeOption
import app.admin.AdminMenuAction
import app.admin.CloseSheetAction
import app.home.DashboardAction
import androidx.navigation.NavController
import app.managers.RequiredTaskManager

/**
 * Holds the drawer's inputs so its composable invoke can read them. DrawerMenu builds one of these
 * on every call.
 */
class DrawerContent(
    val route: String?,
    val menuState: MainViewModel.MenuState,
    val onOpen: () -> Unit,
    val preferences: NavController,
    val onClose: () -> Unit,
    val onRestrictedAccess: (RequiredTaskManager.Task) -> Unit,
    val onMyDriveSelected: () -> Unit
) {
    @Composable
    operator fun invoke() {
        run {
            // No enabled argument is passed here, so this entry relies on SwitchModeOption's
            // default.
            SwitchModeOption(
                R.string.dashboard,
                route == "dashboard",
                onClick = DashboardAction(1, preferences, onClose, onOpen),
            )
            // My drive reads menuState.restrictedAccess directly rather than the local copy below,
            // but both read the same property.
            SwitchModeOption(
                R.string.mydrive,
                route == "mydrive",
                !menuState.restrictedAccess.restrictMyDrive,
                onClick = MydriveAction(onOpen, menuState, onRestrictedAccess, onMyDriveSelected, preferences, onClose),
            )
            // While restricted, only dashboard, messages, schedule and settings stay enabled
            val restricted = menuState.restrictedAccess.restrictMyDrive
            // The enabled flag uses the local copy; ManifestMenuAction rechecks the same
            // restriction on click.
            SwitchModeOption(
                R.string.manifest,
                route == "manifest",
                !restricted,
                onClick = ManifestMenuAction(onOpen, menuState, onRestrictedAccess, preferences, onClose),
            )
            SwitchModeOption(
                R.string.subzones,
                route == "subzones",
                !restricted,
                onClick = CloseSheetAction(onOpen, preferences, onClose, 1),
            )
            // Needs both conditions. For example, with the restriction off but
            // isAnnotationsEnabled false, the entry is disabled.
            SwitchModeOption(
                R.string.annotations,
                route == "annotations",
                !restricted && menuState.isAnnotationsEnabled,
                onClick = AdminMenuAction(onOpen, preferences, onClose, 1),
            )
            SwitchModeOption(
                R.string.messages,
                route == "messages",
                onClick = MessagesMenuAction(onOpen, preferences, onClose),
            )
            // Wrapped in a lambda, so each click builds a new ScheduleMenuAction through its
            // drawer constructor, which sets kind 0, and then runs it.
            SwitchModeOption(
                R.string.schedule,
                route == "schedule",
                onClick = { ScheduleMenuAction(onOpen, preferences, onClose).invoke() },
            )
            // Selected when route is "timecard", singular, even though the label resource is
            // timecards.
            SwitchModeOption(
                R.string.timecards,
                route == "timecard",
                !restricted && menuState.isTimeCardEnabled,
                onClick = TimecardMenuAction(onOpen, preferences, onClose),
            )
            // Requires both the DVIR switch and the absence of the restriction.
            SwitchModeOption(
                R.string.inspections,
                route == "inspections",
                menuState.isDvirEnabled && !restricted,
                onClick = InspectionsMenuAction(onOpen, preferences, onClose),
            )
            SwitchModeOption(
                R.string.documents,
                route == "documents",
                !restricted,
                onClick = DocumentsCloseAction(onOpen, preferences, onClose),
            )
            // Like messages and schedule, this entry passes no enabled argument.
            SwitchModeOption(
                R.string.settings,
                route == "settings",
                onClick = SettingsMenuAction(onOpen, preferences, onClose),
            )
        }
    }
}

/** The drawer's menu entries for the current [route]. */
@Composable
fun DrawerMenu(
    route: String?,
    menuState: MainViewModel.MenuState,
    onOpen: () -> Unit,
    navController: NavController,
    onClose: () -> Unit,
    onRestrictedAccess: (RequiredTaskManager.Task) -> Unit,
    onMyDriveSelected: () -> Unit,
) {
    // A new DrawerContent is created and invoked on every recomposition; nothing persists between
    // calls.
    DrawerContent(route, menuState, onOpen, navController, onClose, onRestrictedAccess, onMyDriveSelected).invoke()
}

package app.drawer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.R
import app.mainviewmodel.MainViewModel
import app.drawer2.SwitchModeOption
import app.admin.AdminMenuAction
import app.admin.DrawerMenuAction
import app.home.DashboardAction
import app.Preferences
import app.utils.RestrictedAccess

class DrawerContent(
    val route: String,
    val menuState: MainViewModel.MenuState,
    val onOpen: () -> Unit,
    val preferences: Preferences,
    val onClose: () -> Unit,
    val onRestrictedAccess: (RestrictedAccess) -> Unit,
    val onMyDriveSelected: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Builds the drawer entries in display order. Each entry is marked selected when route equals
     * its route name.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // When the changed flags match and the composer is skipping, the previous output is kept
        // and nothing below runs.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            SwitchModeOption(
                R.string.dashboard,
                route == "dashboard",
                false,
                DashboardAction(1, preferences, onClose, onOpen),
                p2,
                0,
                4
            )
            // My drive reads menuState.restricted directly rather than the local copy below, but
            // both read the same property.
            SwitchModeOption(
                R.string.mydrive,
                route == "mydrive",
                !menuState.restricted,
                MydriveAction(onOpen, menuState, onRestrictedAccess, onMyDriveSelected, preferences, onClose),
                p2,
                0,
                0
            )
            // While restricted, only dashboard, messages, schedule and settings stay enabled
            val restricted = menuState.restricted
            SwitchModeOption(
                R.string.manifest,
                route == "manifest",
                !restricted,
                ManifestMenuAction(onOpen, menuState, onRestrictedAccess, preferences, onClose),
                p2,
                0,
                0
            )
            SwitchModeOption(
                R.string.subzones,
                route == "subzones",
                !restricted,
                DrawerMenuAction(onOpen, preferences, onClose, 1),
                p2,
                0,
                0
            )
            // Annotations, timecards and inspections combine the restriction check with their own
            // feature flag in the third argument.
            SwitchModeOption(
                R.string.annotations,
                route == "annotations",
                !restricted && menuState.annotationsEnabled,
                AdminMenuAction(onOpen, preferences, onClose, 1),
                p2,
                0,
                0
            )
            // Dashboard, messages, schedule and settings pass a constant false and a different
            // last argument, so restriction never changes them.
            SwitchModeOption(
                R.string.messages,
                route == "messages",
                false,
                MessagesMenuAction(onOpen, preferences, onClose),
                p2,
                0,
                4
            )
            SwitchModeOption(
                R.string.schedule,
                route == "schedule",
                false,
                ScheduleMenuAction(onOpen, preferences, onClose),
                p2,
                0,
                4
            )
            // The timecard route name is singular, while the label resource is plural.
            SwitchModeOption(
                R.string.timecards,
                route == "timecard",
                !restricted && menuState.timecardEnabled,
                TimecardMenuAction(onOpen, preferences, onClose),
                p2,
                0,
                0
            )
            SwitchModeOption(
                R.string.inspections,
                route == "inspections",
                menuState.inspectionsEnabled && !restricted,
                InspectionsMenuAction(onOpen, preferences, onClose),
                p2,
                0,
                0
            )
            // Documents depends only on the restriction check.
            SwitchModeOption(
                R.string.documents,
                route == "documents",
                !restricted,
                DocumentsCloseAction(onOpen, preferences, onClose),
                p2,
                0,
                0
            )
            SwitchModeOption(
                R.string.settings,
                route == "settings",
                false,
                SettingsAction(onOpen, preferences, onClose),
                p2,
                0,
                4
            )
        }
    }
}

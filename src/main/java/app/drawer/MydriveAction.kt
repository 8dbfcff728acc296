package app.drawer

import androidx.navigation.NavController
import app.mainviewmodel.MainViewModel.MenuState
import app.managers.RequiredTaskManager
import app.map2.myDriveNavOptions

/**
 * Handles what happens when the "MyDrive" menu item is clicked/selected.
 */
class MydriveAction(
    private val onOpen: () -> Unit,
    val menuState: MenuState,
    private val onSelect: (RequiredTaskManager.Task) -> Unit,
    private val onNoAccess: () -> Unit,
    private val preferences: NavController,
    private val onClose: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onOpen()
        val mydriveAccess = menuState.restrictedAccess
        // Restricted access takes priority over a disabled GPS; navigation happens only when neither
        // applies.
        if (mydriveAccess.restrictMyDrive) {
            onSelect(mydriveAccess.type)
        } else {
            if (menuState.isGPSDisabled) {
                onNoAccess()
            } else {
                preferences.navigate(
                    "mydrive") { myDriveNavOptions(this) }
            }
        }
        // onClose runs on every path, including the restricted and no-access ones.
        onClose()
    }
}

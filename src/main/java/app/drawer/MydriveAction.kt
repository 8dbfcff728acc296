package app.drawer

import androidx.navigation.NavController
import app.mainviewmodel.MainViewModel.MenuState
import app.managers.RequiredTaskManager
import app.map2.IndexedLambda
import app.navigation.navigateTo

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
        val mydriveAccess = menuState.myDriveAccess
        // Restricted access takes priority over hasNoAccess; navigation happens only when neither
        // applies.
        if (mydriveAccess.restricted) {
            onSelect(mydriveAccess.task)
        } else {
            if (menuState.hasNoAccess) {
                onNoAccess()
            } else {
                preferences.navigateTo(
                    "mydrive", IndexedLambda(1))
            }
        }
        // onClose runs on every path, including the restricted and no-access ones.
        onClose()
    }
}

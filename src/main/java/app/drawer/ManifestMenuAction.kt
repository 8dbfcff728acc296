/*
 * Handles the manifest drawer click. It runs onOpen, then either reports the restriction or
 * navigates to "manifest", and finally runs onClose.
 */
package app.drawer

import app.mainviewmodel.MainViewModel
import app.managers.RequiredTaskManager
import app.di3.manifestNavOptions
import androidx.navigation.NavController

class ManifestMenuAction(
    val onOpen: () -> Unit,
    val menuState: MainViewModel.MenuState,
    val onRestrictedAccess: (RequiredTaskManager.Task) -> Unit,
    val preferences: NavController,
    val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOpen()
        // The restriction is read at click time, so a change after the drawer was drawn still
        // applies. When restricted, the restriction type goes to onRestrictedAccess and no
        // navigation happens.
        if (menuState.restrictedAccess.restrictMyDrive) {
            onRestrictedAccess(menuState.restrictedAccess.type)
        } else {
            preferences.navigate("manifest") { manifestNavOptions(this) }
        }
        onClose()
    }
}

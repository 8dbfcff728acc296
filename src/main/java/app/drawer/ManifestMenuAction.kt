package app.drawer

import app.mainviewmodel.MainViewModel
import app.utils.RestrictedAccess
import app.support.navigateTo
import app.di3.AppLambda
import app.Preferences

class ManifestMenuAction(
    val onOpen: () -> Unit,
    val menuState: MainViewModel.MenuState,
    val onRestrictedAccess: (RestrictedAccess) -> Unit,
    val preferences: Preferences,
    val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // onOpen always runs first and onClose always runs last, whichever branch is taken.
        onOpen()
        // Restricted access reports its type instead of navigating.
        if (menuState.access.restrictMyDrive) {
            onRestrictedAccess(menuState.access.type)
        } else {
            preferences.navigateTo("manifest", AppLambda(4))
        }
        onClose()
    }
}

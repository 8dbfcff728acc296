package app.drawer

import androidx.navigation.NavController

/** The drawer's settings entry (ReadyCheckAction class 0): onOpen, then settings, then onClose. */
class SettingsMenuAction(
    private val onOpen: () -> Unit,
    private val navController: NavController,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOpen()
        // Like the other drawer entries, settings replaces an open copy of itself.
        navController.navigate("mainSettings") { popUpTo("mainSettings") { inclusive = true } }
        onClose()
    }
}

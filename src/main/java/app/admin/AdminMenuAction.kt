package app.admin

import androidx.navigation.NavController

/**
 * Drawer entry of the driver's annotations ([id] 1): runs [action], opens "annotations" with
 * launchSingleTop so a repeated tap does not stack a second copy, then [close]s the drawer.
 * The same shape as [CloseSheetAction]'s navigation entries.
 */
class AdminMenuAction(
    private val action: () -> Unit,
    private val navController: NavController,
    private val close: () -> Unit,
    private val id: Int,
) : () -> Unit {
    override fun invoke() {
        action()
        if (id == 1) navController.navigate("annotations") { launchSingleTop = true }
        close()
    }
}

package app.home

import androidx.navigation.NavController

/**
 * Drawer entry of the dashboard ([kind] 1): runs [onOpen], opens "dashboard" with launchSingleTop
 * so a repeated tap does not stack a second copy, then runs [onClose].
 */
class DashboardAction(
    private val kind: Int,
    private val navController: NavController,
    private val onClose: () -> Unit,
    private val onOpen: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOpen()
        if (kind == 1) navController.navigate("dashboard") { launchSingleTop = true }
        onClose()
    }
}

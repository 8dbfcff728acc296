package app.admin

class ModalDrawerContent(
    val viewModel: AdminViewModel,
    val adminState: app.drawer2.AdminState,
    val navController: androidx.navigation.NavHostController,
    val drawerState: androidx.compose.material.DrawerState,
    val contentPadding: p0.f0_2,
    val uiState: AdminViewModel.UiState
) : (Any, Any, Any) -> Unit {
    override fun invoke(p0: Any, p1: Any, p2: Any) {
        val composer0 = p1 as K0.k_2
        if ((p2 as Number).toInt() and 0x51 == 16 && composer0.t()) {
            composer0.z()
        } else {
            // Both callbacks are new function references bound to viewModel on every invoke. The
            // signature strings must match no-argument methods.
            AdminContent(
                adminState,
                navController,
                drawerState,
                contentPadding,
                uiState,
                SwitchToDriverAction(0, viewModel, AdminViewModel::class.java, "switchMode", "switchMode()V", 0),
                MenuItemSelectedRef(0, viewModel, AdminViewModel::class.java, "menuItemSelected", "menuItemSelected()V", 0),
                composer0,
                64
            )
        }
    }
}

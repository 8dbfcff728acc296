package app.drawer

import app.mainviewmodel.MainViewModel

/**
 * Notifies the foreground location manager that a drawer menu item was pressed.
 */
class MenuItemPressedHandler(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        // The string is a reason label; the service is started only if needed.
        viewModel.foregroundLocationManager.startServiceIfNeeded("menu Item Pressed")
    }
}

package app.drawer

import app.mainviewmodel.MainViewModel

/**
 * Switches between manager and driver mode.
 * Emits an event via the app's message bus before switching.
 */
class SwitchUserModeHandler(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        // Sent before the switch, so the event is emitted even if switchMode throws.
        viewModel.messageBus.track("manager_driver_switch")
        viewModel.launchIo { viewModel.userModeSwitcher.flipAdminMode() }
    }
}

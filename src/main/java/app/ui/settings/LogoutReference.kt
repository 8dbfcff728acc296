/*
 * Kind 0 logs a logout analytics event, then launches performLogout; any other kind forwards to
 * AdminViewModel.onListPressed.
 */
package app.ui.settings

import app.admin.AdminViewModel
import kotlinx.coroutines.launch

internal class LogoutReference(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as MainSettingsViewModel).logoutHandler.let {
                it.analytics.logEvent("settings_logged_out")
                // invoke returns before this coroutine finishes.
                it.shiftService.launch { it.performLogout() }
            }
            else -> (receiver as AdminViewModel).onListPressed()
        }
    }
}

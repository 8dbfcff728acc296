/*
 * Click handler that logs a named event on the view model's message bus, then emits RateEvent with
 * tryEmit, which does not suspend.
 */
package app.admin

import app.settings.SettingsEvent

internal class PrivacyPolicyClickRef(
    private val receiver: ManagerSettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.messageBus.logEvent("settings_launched_privacy_policy")
        receiver.events.tryEmit(SettingsEvent.RateEvent)
    }
}

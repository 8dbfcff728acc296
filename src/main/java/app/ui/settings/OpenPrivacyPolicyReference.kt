/*
 * Logs an analytics event and posts RateEvent, which HandleSettingsEvents turns into the privacy
 * policy tab.
 */
package app.ui.settings

import app.settings.SettingsEvent

internal class OpenPrivacyPolicyReference(private val receiver: MainSettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.analytics.logEvent("settings_launched_privacy_policy")
        receiver.eventChannel.post(SettingsEvent.RateEvent)
    }
}

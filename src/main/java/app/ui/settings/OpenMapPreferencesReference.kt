/*
 * Logs the map preferences analytics event, then emits ResetEvent, which HandleSettingsEvents
 * turns into opening the map settings.
 */
package app.ui.settings

import app.settings.SettingsEvent

internal class OpenMapPreferencesReference(private val receiver: MainSettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.messageBus.logEvent("settings_launched_map_preferences")
        receiver.events.tryEmit(SettingsEvent.ResetEvent)
    }
}

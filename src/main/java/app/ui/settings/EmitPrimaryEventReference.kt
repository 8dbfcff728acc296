/*
 * Emits ShareEvent, which HandleSettingsEvents maps to opening the remote config settings.
 */
package app.ui.settings

import app.settings.SettingsEvent

internal class EmitPrimaryEventReference(private val receiver: MainSettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.events.tryEmit(SettingsEvent.ShareEvent)
    }
}

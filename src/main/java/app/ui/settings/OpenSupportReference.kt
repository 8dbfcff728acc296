/*
 * Logs the support event, then builds the feedback intent in a launchIo coroutine; when the intent
 * is null, nothing is emitted.
 */
package app.ui.settings

import app.settings.SettingsEvent

internal class OpenSupportReference(private val receiver: MainSettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.messageBus.logEvent("settings_launched_support")
        receiver.launchIo {
            receiver.feedbackIntent()?.let { intent -> receiver.events.emit(SettingsEvent.ShowFeedbackEvent(intent)) }
        }
    }
}

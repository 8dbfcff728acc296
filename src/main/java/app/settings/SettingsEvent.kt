/*
 * Only ShowFeedbackEvent carries data, the mail intent built by ShowFeedbackCoroutine. The other
 * cases are singleton objects compared by identity.
 */
package app.settings

import android.content.Intent

/**
 * Events emitted by the settings view model.
 */
sealed class SettingsEvent {
    object ExitEvent : SettingsEvent()

    object ResetEvent : SettingsEvent()

    object RefreshEvent : SettingsEvent()

    data class ShowFeedbackEvent(val intent: Intent) : SettingsEvent()

    object RateEvent : SettingsEvent()

    object ShareEvent : SettingsEvent()

    object LogoutEvent : SettingsEvent()
}

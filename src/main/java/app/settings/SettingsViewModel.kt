package app.settings

import android.content.Intent
import app.manager.DarkModeManager
import app.preferences.PreferencesDataStore
import com.talsatro.base.api.models.preferences.DarkModeType

/**
 * Abstract base ViewModel for settings screens.
 *
 * @param saver Passed to the base ViewModel.
 */
abstract class SettingsViewModel<T>(saver: PreferencesDataStore) : BaseViewModel<PreferencesDataStore, T>(saver) {

    // The screen opens the terms of service for LogoutEvent and the privacy policy for RateEvent.
    fun showTos() {
        messageBus.logEvent("settings_launched_terms_of_service")
        events.tryEmit(SettingsEvent.LogoutEvent)
    }

    fun showPrivacyPolicy() {
        messageBus.logEvent("settings_launched_privacy_policy")
        events.tryEmit(SettingsEvent.RateEvent)
    }

    /** The feedback mail to support (ShowFeedbackCoroutine). */
    suspend fun feedbackIntent(): Intent? = ShowFeedbackCoroutine(this).intent()

    /** Sends the feedback mail intent built by ShowFeedbackCoroutine. */
    suspend fun openSupport() {
        ShowFeedbackCoroutine(this)()
    }

    /** Saves the theme and applies it; [value] is the stored name of a DarkModeType. */
    fun onDarkModeChanged(key: String, value: String) {
        onValueChanged(value, key)
        DarkModeManager.applyDarkMode(DarkModeType.valueOf(value))
    }
}

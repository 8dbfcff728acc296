/*
 * Backs the manager settings screen. buildMapPreferences reads the stored 24-hour flag, the theme
 * and the app version into one ManagerSettingsState. logOut records an analytics event and then
 * hands off to the injected logout manager.
 */
package app.admin

import com.talsatro.R
import app.manager.LogoutManagerBase
import org.koin.core.component.inject
import app.preferences.PreferencesDataStore
import app.settings.SettingsViewModel
import app.ui.compose2.OptionsDialogState
import androidx.compose.runtime.mutableStateOf

internal class ManagerSettingsViewModel(
    preferencesDataStore: PreferencesDataStore,
) : SettingsViewModel<ManagerSettingsState>(preferencesDataStore) {

    /**
     * Koin resolves this lazily, so the lookup happens on first access in logOut.
     */
    val logoutManager: LogoutManagerBase by inject()

    // The theme choice dialog while it is open
    val screenState = mutableStateOf<OptionsDialogState?>(null)

    /** Logs the manager out and returns to the login screen. */
    fun logOut() {
        messageBus.logEvent("settings_logged_out")
        logoutManager.setMode(true, false, false)
    }

    override suspend fun buildMapPreferences(): ManagerSettingsState {
        // Preference keys come from string resources, so they must match whatever writes these
        // settings.
        val use24Hour = preferences.getBoolean(context.getString(R.string.use_twenty_four_format_key))
        val version = appConfig.appInfo
        // A theme that was never saved comes back as an empty string, not null.
        val theme = preferences.getString(context.getString(R.string.theme_key)) ?: ""
        return ManagerSettingsState(use24Hour, version, theme)
    }
}

package app.admin

import androidx.lifecycle.viewModelScope
import com.talsatro.R
import app.manager.LogoutManagerBase
import org.koin.core.component.inject
import app.preferences.PreferencesDataStore
import app.settings.SettingsViewModel
import app.notifications2.ShiftLogoutHandler

internal class ManagerSettingsViewModel(
    preferences: PreferencesDataStore,
) : SettingsViewModel<ManagerSettingsState>(preferences) {

    val logoutManager: LogoutManagerBase by inject()

    /**
     * Gets viewModelScope, so coroutines it starts there end when the view model is cleared.
     */
    val shiftLogoutHandler = ShiftLogoutHandler(
        viewModelScope,
        sessionRepository,
        preferenceRepositoryManager,
        photoIdRepositoryManager
    )

    /**
     * A missing theme becomes an empty string, while the 24-hour flag and the version pass through
     * as returned.
     */
    override suspend fun buildMapPreferences(): ManagerSettingsState {
        val use24Hour = preferences.getBoolean(context().getString(R.string.use_twenty_four_format_key))
        val version = appInfoProvider().getAppInfo()
        val theme = preferences.getString(context().getString(R.string.theme_key)) ?: ""
        return ManagerSettingsState(use24Hour, version, theme)
    }
}

package app.ui.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.manager.LogoutManagerBase
import app.manager.RemoteConfigManager2
import app.manager.WorkScheduler
import app.notifications2.ShiftLogoutHandler
import app.repo.UserRepository
import app.preferences.PreferencesDataStore
import app.resources.R
import app.settings.SettingsEvent
import app.settings.SettingsViewModel
import app.ui.compose2.OptionsDialogState
import app.viewmodel.CloseableCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.inject

/**
 * The driver's settings: links, feedback, sign out, the theme and the clock format.
 */
class MainSettingsViewModel(
    preferencesDataStore: PreferencesDataStore,
) : SettingsViewModel<MainPreferences>(preferencesDataStore) {

    val logoutManager: LogoutManagerBase by inject()
    val workScheduler: WorkScheduler by inject()
    private val remoteConfig: RemoteConfigManager2 by inject()
    private val userRepository: UserRepository by inject()

    /** Drivers that remote config puts in dev mode (dev_mode_config) see the debug settings. */
    val devMode: Boolean
        get() = appConfig.isDebug || remoteConfig.devModeConfig.isDevMode(userRepository.driverId)

    // Sign out: a running shift is ended first (asking when the customer uses worked shifts); the
    // question shows in progressState, a failed clock-out in errorState.
    private val logoutHandler = ShiftLogoutHandler(CloseableCoroutineScope(viewModelScope.coroutineContext), MutableSharedFlow(), progressState, errorState)

    // The theme choice dialog while it is open
    val screenState = mutableStateOf<OptionsDialogState?>(null)

    fun showFeedback() {
        messageBus.logEvent("settings_launched_support")
        launchMain { openSupport() }
    }

    /** Opens the map settings (HandleSettingsEvents: ResetEvent). */
    fun showMapSettings() {
        messageBus.logEvent("settings_launched_map_preferences")
        events.tryEmit(SettingsEvent.ResetEvent)
    }

    /** Opens the remote config overrides (HandleSettingsEvents: ShareEvent). */
    fun showRemoteConfigSettings() {
        events.tryEmit(SettingsEvent.ShareEvent)
    }

    /** Logs the driver out (ending a running shift first) and returns to the login screen. */
    fun logOut() {
        messageBus.logEvent("settings_logged_out")
        logoutHandler.logout()
    }

    override suspend fun buildMapPreferences(): MainPreferences =
        MainPreferences(
            theme = preferences.getString(context.getString(R.string.theme_key)) ?: "",
            use24Format = preferences.getBoolean(context.getString(R.string.use_twenty_four_format_key)),
        )
}

package app.ui.settings

import androidx.lifecycle.viewModelScope
import app.manager.RemoteConfigManager2
import app.manager.WorkScheduler
import app.notifications2.ShiftLogoutHandler
import app.repo.UserRepository
import app.preferences.PreferencesDataStore
import app.resources.R
import app.settings.SettingsNavigator
import app.settings.SettingsViewModel
import app.viewmodel.CloseableCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.inject

/**
 * The driver's settings: links, feedback, sign out, the theme and the clock format.
 */
class MainSettingsViewModel(
    preferencesDataStore: PreferencesDataStore,
) : SettingsViewModel<MainPreferences>(preferencesDataStore) {

    val workScheduler: WorkScheduler by inject()
    private val remoteConfig: RemoteConfigManager2 by inject()
    private val userRepository: UserRepository by inject()

    /** Drivers that remote config puts in dev mode (dev_mode_config) see the debug settings. */
    val devMode: Boolean
        get() = appConfig.isDebug || remoteConfig.devModeConfig.isDevMode(userRepository.driverId)

    // Sign out: a running shift is ended first (asking when the customer uses worked shifts); the
    // question shows in progressState, a failed clock-out in errorState.
    internal val logoutHandler = ShiftLogoutHandler(CloseableCoroutineScope(viewModelScope.coroutineContext), MutableSharedFlow(), progressState, errorState)

    // Opens the customer settings (SettingsRefreshAction)
    val navigator = SettingsNavigator(events)

    /** Opens the feedback mail (OpenSupportReference). */
    fun showFeedback() = OpenSupportReference(this)()

    /** Opens the map settings (OpenMapPreferencesReference; HandleSettingsEvents: ResetEvent). */
    fun showMapSettings() = OpenMapPreferencesReference(this)()

    /** Opens the remote config overrides (EmitPrimaryEventReference; HandleSettingsEvents: ShareEvent). */
    fun showRemoteConfigSettings() = EmitPrimaryEventReference(this)()

    /** Logs the driver out (ending a running shift first) and returns to the login screen (LogoutReference). */
    fun logOut() = LogoutReference(this, 0)()

    override suspend fun buildMapPreferences(): MainPreferences =
        MainPreferences(
            theme = preferences.getString(context.getString(R.string.theme_key)) ?: "",
            use24Format = preferences.getBoolean(context.getString(R.string.use_twenty_four_format_key)),
            devMode = devMode,
        )
}

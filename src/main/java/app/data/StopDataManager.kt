package app.data

import android.content.SharedPreferences
import app.api2.createBufferedChannel
import app.manager.ConfigHolder
import app.manager.DriverSettingsRepository
import app.manager.DriverSettingsRepository.DriverSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The driver's settings as the stop selection reads them. They are loaded from
 * DriverSettingsRepository when the session starts and loaded again whenever a stored preference
 * changes; each load is published on settingsChanges.
 */
class StopDataManager : DataManager<DriverSettings>() {

    private val settingsRepository by lazy { getKoin().get<DriverSettingsRepository>() }

    val settingsChanges: MutableSharedFlow<DriverSettings> = createBufferedChannel()

    override val holder: ConfigHolder = ConfigHolder {
        val preferences = settingsRepository.preferenceStore.sharedPreferences
        // One signal at start, then one per changed preference.
        callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            send(Unit)
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.collect {
            val settings = settingsRepository.loadSettings()
            value = settings
            loadingState.value = true
            settingsChanges.emit(settings)
        }
    }
}

/*
 * Supplies the settings base view model with an OfflineMapsPreferences snapshot built from the
 * preference store, using the same key resources the screen passes as labels.
 */
package offlinemaps

import app.preferences.PreferencesDataStore
import app.settings.SettingsViewModel

/**
 * Offline Maps Preferences ViewModel
 */
class OfflineMapsViewModel(
    private val dataStore: PreferencesDataStore
) : SettingsViewModel<OfflineMapsPreferences>(dataStore) {

    /**
     * Each flag is read by its string-resource key through the base class's context.
     */
    override suspend fun buildMapPreferences(): OfflineMapsPreferences {
        return OfflineMapsPreferences(
            offlineMapsEnabled = dataStore.getBoolean(context.getString(R.string.preference_key_offline_maps)),
            downloadAutomatically = dataStore.getBoolean(context.getString(R.string.preference_key_auto_download__zz_conf_key)),
            downloadOnlyOverWifi = dataStore.getBoolean(context.getString(R.string.preference_key_download_offline_maps))
        )
    }
}

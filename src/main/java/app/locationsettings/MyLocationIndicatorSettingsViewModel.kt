package app.locationsettings

import app.preferences.PreferencesDataStore
import app.settings.SettingsViewModel

/**
 * [SettingsViewModel] for the my-location indicator preference screen.
 *
 * Reads whether the custom indicator is used, the indicator size (falling
 * back to a default size string) and the indicator color, stored as a [Long].
 * A stored color of `-1` falls back to a color resource.
 */
class MyLocationIndicatorSettingsViewModel(
    private val preferencesStore: PreferencesDataStore
) : SettingsViewModel<MyLocationPreferences>(preferencesStore) {

    override suspend fun buildMapPreferences(): MyLocationPreferences {
        // -1 means no color is stored; the color resource is used instead.
        val savedColor = preferencesStore.findPrimitive(context.getString(2131886883))?.longValue ?: -1L
        return MyLocationPreferences(
            useCustomIndicator = preferencesStore.getBoolean(context.getString(2131886890)),
            indicatorSize = preferencesStore.getString(context.getString(2131886893))
                ?: context.getString(2131886540),
            indicatorColor = if (savedColor == -1L) {
                // getColor returns a signed ARGB Int; masking keeps it positive, so 0xFF000000
                // becomes 4278190080 instead of -16777216.
                context.getColor(2131099726).toLong() and 0xFFFFFFFFL
            } else {
                savedColor
            }
        )
    }
}

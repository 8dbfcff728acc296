package app.mapsettings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.maps.MapFeatures
import app.nav.NavigationCallbacks
import app.notifications.NotificationCallback

class MapSettingsContent(
    val preferences: MapPreferences,
    val viewModel: MapSettingsViewModel,
    val mapFeatures: MapFeatures,
    val navigationCallbacks: NavigationCallbacks,
    val notificationCallback: NotificationCallback
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var mutableChanged = changed
        // Bits 1-3 of changed describe paddingValues; when they are zero the composer is asked,
        // and 4 (changed) or 2 (same) is recorded.
        if ((changed and 14) == 0) {
            mutableChanged = changed or if (composer.changed(paddingValues)) 4 else 2
        }

        // The body is skipped only when the argument reports unchanged and the composer permits
        // skipping.
        if ((mutableChanged and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val preferenceChangeHandler = PreferenceChangeHandler(
                2,
                viewModel,
                MapSettingsViewModel::class.java,
                "onValueChanged",
                "onValueChanged(Ljava/lang/String;Ljava/lang/Object;)V",
                0
            )

            // Shifting left by 3 moves the paddingValues bits into the second slot (mask 112),
            // matching its position in PreferenceSurface; for example, 4 becomes 32.
            MapSettingsComposables.PreferenceSurface(
                preferences,
                paddingValues,
                viewModel.selectionState,
                preferenceChangeHandler,
                mapFeatures,
                navigationCallbacks,
                notificationCallback,
                composer,
                (mutableChanged shl 3) and 112
            )
        }
    }
}

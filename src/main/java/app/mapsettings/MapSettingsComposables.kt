package app.mapsettings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.analytics.ScreenTracking
import app.maps.MapFeatures
import app.nav.NavigationCallbacks
import app.notifications.NotificationCallback
import app.ui.compose2.ScreenSettings
import app.ui.compose2.SideEffectComposables
import app.ui.compose2.ThemeComposables
import app.ui.compose2.ToolbarComposables

object MapSettingsComposables {
    /**
     * Map settings screen; the preference list is shown once the view model
     * has emitted its [MapPreferences].
     */
    @JvmStatic
    fun MapSettingsScreen(
        viewModel: MapSettingsViewModel,
        mapFeatures: MapFeatures,
        navigationCallbacks: NavigationCallbacks,
        notificationCallback: NotificationCallback,
        composer: Composer,
        changed: Int
    ) {
        val composer = composer.startRestartGroup(774398067)
        // This is null until the view model emits preferences; until then the scaffold is not
        // shown, but the side effects and screen tracking below still run.
        val state = C0.g_2.i(viewModel.mapPreferences, composer, 8).value as MapPreferences?
        composer.startReplaceGroup(1131672615)

        if (state != null) {
            ToolbarComposables.ScaffoldContent(
                viewModel,
                2131886689,
                notificationCallback,
                ScreenSettings(true, false, 0f, false, false, null, 1020),
                false,
                null,
                null,
                null,
                S0.c_2.c(
                    -1871175556,
                    MapSettingsContent(
                        state,
                        viewModel,
                        mapFeatures,
                        navigationCallbacks,
                        notificationCallback
                    ),
                    composer
                ),
                composer,
                100663304,
                240
            )
        }
        // The replace group is ended on both branches so groups stay balanced whether or not the
        // scaffold was emitted.
        composer.endReplaceGroup()

        SideEffectComposables.HandleSideEffects(viewModel, composer, 8)
        ScreenTracking.TrackScreen("MapSettings", null, null, composer, 6, 14)
        // On restart the screen is re-invoked with the same arguments and bit 0 of changed set.
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            MapSettingsScreen(viewModel, mapFeatures, navigationCallbacks, notificationCallback, nextComposer, changed or 1)
        }
    }

    /**
     * Renders the themed map settings surface inside the given [paddingValues].
     */
    @JvmStatic
    fun PreferenceSurface(
        preferences: MapPreferences,
        paddingValues: PaddingValues,
        mapState: K0.C0_2,
        onPreferenceChanged: (String, Any) -> Unit,
        mapFeatures: () -> Unit,
        navigationCallbacks: () -> Unit,
        resources: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val composer = composer.startRestartGroup(-1120592002)
        var mutableChanged = changed

        // Each argument owns three bits of changed (masks 14, 112, 896 and so on); a zero slot is
        // filled by asking the composer for a changed or same value.
        if ((changed and 14) == 0) mutableChanged = mutableChanged or if (composer.changed(preferences)) 4 else 2
        if ((changed and 112) == 0) mutableChanged = mutableChanged or if (composer.changed(paddingValues)) 32 else 16
        if ((changed and 896) == 0) mutableChanged = mutableChanged or if (composer.changed(mapState)) 256 else 128
        if ((changed and 7168) == 0) mutableChanged = mutableChanged or if (composer.changedInstance(onPreferenceChanged)) 2048 else 1024
        if ((changed and 57344) == 0) mutableChanged = mutableChanged or if (composer.changedInstance(mapFeatures)) 16384 else 8192
        if ((changed and 458752) == 0) mutableChanged = mutableChanged or if (composer.changedInstance(navigationCallbacks)) 131072 else 65536
        // Skips only when all six tracked arguments report same (74898 = 2 + 16 + 128 + 1024 +
        // 8192 + 65536) and the composer allows skipping.
        if ((mutableChanged and 374491) != 74898 || !composer.skipping) {
            composer.startDefaults()
            // With bit 0 set and valid defaults, the defaults section is skipped.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()

            // MapSettingsSurface takes paddingValues before preferences, the reverse of this
            // function's order, so the arguments must stay in this sequence.
            ThemeComposables.AppTheme(
                false,
                S0.c_2.c(
                    870360148,
                    MapSettingsSurface(
                        paddingValues,
                        preferences,
                        onPreferenceChanged,
                        mapFeatures,
                        mapState,
                        navigationCallbacks
                    ),
                    composer
                ),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
        // Re-invokes with the same arguments and bit 0 of changed set.
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            PreferenceSurface(
                preferences,
                paddingValues,
                mapState,
                onPreferenceChanged,
                mapFeatures,
                navigationCallbacks,
                resources,
                nextComposer,
                changed or 1
            )
        }
    }
}

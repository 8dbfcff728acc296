/*
 * Connects the view model to the preference list. Content wraps onValueChanged in a
 * PreferenceChangeHandler and passes it to PreferenceSurface, together with the state, the view
 * model's selection state and the callbacks.
 */
package app.mapsettings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal class MapSettingsContent(
    val preferences: MapSettingsState,
    val viewModel: MapSettingsViewModel,
    val mapFeatures: () -> Unit,
    val navigationCallbacks: () -> Unit,
    val notificationCallback: () -> Unit
) {

    @Composable
    fun Content(paddingValues: PaddingValues) {
            // A new handler is built on every recomposition, and each of its calls reaches
            // viewModel.onValueChanged.
            val preferenceChangeHandler = PreferenceChangeHandler(
                2,
                viewModel,
                MapSettingsViewModel::class.java,
                "onValueChanged",
                "onValueChanged(Ljava/lang/String;Ljava/lang/Object;)V",
                0
            )

            MapSettingsComposables.PreferenceSurface(
                preferences,
                paddingValues,
                viewModel.selectionState,
                preferenceChangeHandler,
                mapFeatures,
                navigationCallbacks,
                notificationCallback,
            )
    }
}

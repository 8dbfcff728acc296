/*
 * Builds the map settings screen from the view model's state. MapSettingsScreen collects uiState
 * and, once it is non-null, wraps MapSettingsContent in the toolbar screen. That content calls
 * PreferenceSurface, which themes and draws MapSettingsSurface. The options dialog, view model
 * effects and screen tracking are composed on every pass, whether or not state has arrived.
 */
package app.mapsettings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import app.analytics.TrackScreenView
import app.settings.OptionsDialog
import app.ui.compose2.AppTheme
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.OptionsDialogState
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables

internal object MapSettingsComposables {
    /**
     * Map settings screen; the preference list is shown once the view model
     * has emitted its [MapSettingsState]. [mapFeatures] opens the my-location indicator
     * settings, [navigationCallbacks] the offline maps settings, [notificationCallback] goes back.
     */
    @Composable
    fun MapSettingsScreen(
        viewModel: MapSettingsViewModel,
        mapFeatures: () -> Unit,
        navigationCallbacks: () -> Unit,
        notificationCallback: () -> Unit,
    ) {
        // collectAsState subscribes for the life of this composition, so each new emission
        // recomposes the screen with the latest value.
        val state = viewModel.uiState.collectAsState().value

        if (state != null) {
            // notificationCallback goes both to the toolbar screen and on into MapSettingsContent;
            // the other two callbacks only go to the content.
            ToolbarComposables.ViewModelScreen(
                viewModel,
                2131886689,
                notificationCallback,
                ScreenSettings(true, false),
            ) { padding ->
                MapSettingsContent(
                    state,
                    viewModel,
                    mapFeatures,
                    navigationCallbacks,
                    notificationCallback
                ).Content(padding)
            }
        }

        // Takes the same selectionState that is handed down to the navigation app preference, so
        // both work on one dialog state.
        OptionsDialog(viewModel.selectionState)
        HandleViewModelEffects(viewModel)
        TrackScreenView("MapSettings")
    }

    /**
     * Renders the themed map settings surface inside the given [paddingValues].
     */
    @Composable
    fun PreferenceSurface(
        preferences: MapSettingsState,
        paddingValues: PaddingValues,
        mapState: MutableState<OptionsDialogState?>,
        onPreferenceChanged: (String, Any) -> Unit,
        mapFeatures: () -> Unit,
        navigationCallbacks: () -> Unit,
        resources: () -> Unit,
    ) {
            AppTheme(false) {
                    MapSettingsSurface(
                        paddingValues,
                        preferences,
                        onPreferenceChanged,
                        mapFeatures,
                        mapState,
                        navigationCallbacks
                    ).Content()
            }
    }
}

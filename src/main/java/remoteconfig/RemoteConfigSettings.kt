package remoteconfig

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.analytics.TrackScreenView
import app.settings.PreferenceCard
import app.settings.PaddedColumn
import app.settings.TogglePreference
import app.ui.compose2.AppTheme
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import androidx.compose.runtime.collectAsState

@Composable
internal fun MapSettingsScreen(viewModel: RemoteConfigSettingsViewModel, clickActions: () -> Unit) {
    val config = viewModel.uiState.collectAsState().value
    // Screen content waits for the first non-null prefs. Until then only the screen view is tracked.
    if (config != null) {
        ViewModelScreen(viewModel, 2131887049, clickActions, ScreenSettings(true, false)) { paddingValues ->
                PreferencesColumn(config, paddingValues) { key, value -> viewModel.onValueChanged(value, key) }
            }
    }
    TrackScreenView("MapSettings")
}

@Composable
private fun PreferencesColumn(config: RemoteConfigPrefs, paddingValues: PaddingValues, onChange: (String, Any) -> Unit) {
    AppTheme(false) {
        PaddedColumn(paddingValues) {
            // The map toggle's summary and enabled state both read "rc_here_config_use_here_map".
            // A missing entry reads as false for each, and both reuse the same onChange callback.
            PreferenceCard(
                label = "rc_allow_override",
                titleRes = 2131887051,
                iconRes = 2131887050,
                checked = config.override,
                onToggle = onChange,
                content = { prefs ->
                    // Map toggle shown inside the override card, with the server's value as summary
                    TogglePreference(
                        label = "rc_here_config_use_here_map",
                        titleRes = 2131887052,
                        iconRes = 2131887053,
                        summary = "Server value: " + (config.preferences["rc_here_config_use_here_map"]?.serverValue ?: false),
                        checked = prefs,
                        content = config.preferences["rc_here_config_use_here_map"]?.localValue ?: false,
                        onToggle = onChange
                    )
                }
            )
        }
    }
}

package remoteconfig

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.analytics.TrackScreenView
import app.manifest.ClickActionFactory
import app.settings.PreferenceCard
import app.settings.PreferenceColumn
import app.settings.TogglePreference
import app.ui.compose2.AppTheme
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.handleDialogState
import app.ui2.collectAsState
import app.ui2.unboxOrFalse

@Composable
internal fun MapSettingsScreen(viewModel: RemoteConfigSettingsViewModel, clickActions: ClickActionFactory) {
    val config = viewModel.prefs.collectAsState().value
    // Screen content waits for the first non-null prefs. Until then only the dialog handling and
    // binding below run.
    if (config != null) {
        ViewModelScreen(viewModel, 2131887049, clickActions, ScreenSettings(true, false)) { paddingValues ->
                PreferencesColumn(config, paddingValues, viewModel::onValueChanged)
            }
    }
    handleDialogState(viewModel)
    TrackScreenView("MapSettings")
}

@Composable
private fun PreferencesColumn(config: RemoteConfigPrefs, paddingValues: PaddingValues, onChange: (String, Any) -> Unit) {
    AppTheme(false) {
        PreferenceColumn(
            contentPadding = paddingValues
        ) {
            // The map toggle's summary and enabled state both read "rc_here_config_use_here_map".
            // A missing entry gives null to unboxOrFalse for each, and both reuse the same
            // onChange callback.
            PreferenceCard(
                key = "rc_allow_override",
                titleRes = 2131887051,
                messageRes = 2131887050,
                prefs = config.override,
                onChange = onChange,
                contentLamda = { prefs ->
                    // Map toggle shown inside the override card, with the server's value as summary
                    TogglePreference(
                        titleRes = stringResource(2131887052),
                        iconRes = 2131887053,
                        summaryText = "Server value: " + config.preferences["rc_here_config_use_here_map"]?.serverValue.unboxOrFalse(),
                        prefs = prefs,
                        enabled = config.preferences["rc_here_config_use_here_map"]?.localValue.unboxOrFalse(),
                        onChange = onChange
                    )
                }
            )
        }
    }
}

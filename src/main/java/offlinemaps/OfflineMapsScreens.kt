package offlinemaps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.analytics.TrackScreenView
import app.offlinemaps.DeferredAction
import app.settings.Preference
import app.settings.PreferenceCategory
import app.settings.PreferenceColumn
import app.settings.SwitchPreference
import app.settings.SwitchPreferenceGroup
import app.ui.compose2.DialogState
import app.ui.compose2.ScreenSettings
import app.ui.compose2.SettingsContainer
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons
import app.ui.compose2.handleDialogState

/**
 * Offline maps settings screen. The content is shown once the preferences have been loaded.
 */
@Composable
fun OfflineMapsScreen(
    viewModel: OfflineMapsViewModel,
    onPreferenceClick: () -> Unit,
    onBack: DeferredAction,
) {
    // Holds null until the preferences are loaded, and nothing inside the let renders before then.
    val preferences = viewModel.preferencesState.collectAsState()
    preferences.value?.let { loaded ->
        ViewModelScreen(
            viewModel,
            R.string.offline_maps_title,
            onBack,
            ScreenSettings(includeAppbar = true),
        ) { padding ->
            OfflineMapsSettingsContent(
                preferences = loaded,
                paddingValues = padding,
                progressState = viewModel.progressState,
                onChange = { key, value -> viewModel.onValueChanged(key, value) },
                onPreferenceClick = onPreferenceClick,
                onBack = onBack,
            )
        }
    }
    // Runs whether or not the preferences have loaded yet.
    handleDialogState(viewModel)
    TrackScreenView("OfflineMapsSettings")
}

@Composable
fun OfflineMapsSettingsContent(
    preferences: OfflineMapsPreferences,
    paddingValues: PaddingValues,
    progressState: MutableState<DialogState?>,
    onChange: (String, Any) -> Unit,
    onPreferenceClick: () -> Unit,
    onBack: () -> Unit,
) {
    SettingsContainer(false) {
        PreferenceColumn(paddingValues) {
            // These keys must match the ones read in buildMapPreferences, or the switches won't
            // show the stored values.
            val offlineMapsKey = stringResource(R.string.preference_key_offline_maps)
            // The group's enabled value gates every child preference below, so they can only be
            // used while offline maps are switched on.
            SwitchPreferenceGroup(
                key = offlineMapsKey,
                titleRes = R.string.preference_title_offline_maps,
                checked = preferences.offlineMapsEnabled,
                onChange = onChange,
            ) { enabled ->
                PreferenceCategory(titleRes = R.string.offline_maps_title) {
                    val autoDownloadKey = stringResource(R.string.preference_key_auto_download__zz_conf_key)
                    SwitchPreference(
                        enabled = enabled,
                        key = autoDownloadKey,
                        titleRes = R.string.preference_title_auto_download,
                        summaryRes = R.string.preference_summary_auto_download,
                        checked = preferences.downloadAutomatically,
                        onChange = onChange,
                    )
                    val wifiOnlyKey = stringResource(R.string.preference_key_download_offline_maps)
                    // Switching this off also shows a warning dialog
                    val onWifiOnlyChange: (String, Boolean) -> Unit = remember(onChange, progressState) {
                        { key, value ->
                            onChange(key, value)
                            // onChange has already received the new value before this check, so
                            // the change applies whatever happens in the dialog. Switching the
                            // option on shows no dialog.
                            if (!value) {
                                val dialog = DialogState()
                                dialog.titleRes = R.string.offline_maps_warning_title
                                dialog.messageRes = R.string.offline_maps_warning_message
                                dialog.buttons {
                                    addPositiveAction(R.string.btn_delete_all) {}
                                }
                                // Assigning the shared progressState is what brings up the dialog.
                                progressState.value = dialog
                            }
                        }
                    }
                    SwitchPreference(
                        enabled = enabled,
                        key = wifiOnlyKey,
                        titleRes = R.string.preference_title_download_over_wifi,
                        summaryRes = R.string.preference_summary_download_over_wifi,
                        checked = preferences.downloadOnlyOverWifi,
                        onChange = onWifiOnlyChange,
                    )
                    // This entry has no key or stored value. A click goes straight to
                    // onPreferenceClick.
                    Preference(
                        enabled = enabled,
                        titleRes = R.string.preference_title_manage_offline_maps,
                        summaryRes = R.string.preference_summary_manage_offline_maps,
                        onClick = onPreferenceClick,
                    )
                }
            }
        }
    }
}

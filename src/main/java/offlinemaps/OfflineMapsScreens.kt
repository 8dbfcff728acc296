/*
 * Renders the offline maps settings screen from the view model's nullable preferences state,
 * drawing the content only once a snapshot exists. OfflineMapsScreen wraps the content in the
 * app's view-model scaffold and forwards each toggle to onValueChanged, swapping key and value
 * into that method's argument order. The content shows a top card whose lambda value drives the
 * checked state of three child rows. Turning off the Wi-Fi-only row also posts a warning dialog
 * into the view model's progressState.
 */
package offlinemaps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.analytics.TrackScreenView
import app.settings.GroupTitle
import app.settings.PaddedColumn
import app.settings.PreferenceCard
import app.settings.SwitchPreference
import app.settings.TogglePreference
import app.ui.compose2.AppTheme
import app.ui.compose2.DialogBuilder
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons

/**
 * Offline maps settings screen. The content is shown once the preferences have been loaded.
 */
@Composable
fun OfflineMapsScreen(
    viewModel: OfflineMapsViewModel,
    onPreferenceClick: () -> Unit,
    onBack: () -> Unit,
) {
    // Null until the view model has produced preferences; collectAsState recomposes this screen
    // each time the state changes.
    val preferences = viewModel.uiState.collectAsState()
    // While the value is null nothing of the screen body is drawn, not even the app bar, because
    // ViewModelScreen sits inside this let.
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
                onChange = { key, value -> viewModel.onValueChanged(value, key) },
                onPreferenceClick = onPreferenceClick,
                onBack = onBack,
            )
        }
    }
    // Kept outside the let so effect handling and the screen-view event run even before
    // preferences load.
    HandleViewModelEffects(viewModel)
    TrackScreenView("OfflineMapsSettings")
}

@Composable
fun OfflineMapsSettingsContent(
    preferences: OfflineMapsPreferences,
    paddingValues: PaddingValues,
    progressState: MutableState<DialogBuilder?>,
    onChange: (String, Any) -> Unit,
    onPreferenceClick: () -> Unit,
    onBack: () -> Unit,
) {
    AppTheme(false) {
        PaddedColumn(paddingValues) {
            // The preference key string is passed as the label; it is the same resource the view
            // model reads offlineMapsEnabled with.
            val offlineMapsKey = stringResource(R.string.preference_key_offline_maps)
            // The trailing lambda receives enabled, which every child row below takes as its
            // checked argument, tying all three rows to this card.
            PreferenceCard(
                label = offlineMapsKey,
                titleRes = R.string.preference_title_offline_maps,
                checked = preferences.offlineMapsEnabled,
                onToggle = onChange,
            ) { enabled ->
                GroupTitle(title = "", titleRes = R.string.offline_maps_title) {
                    // Same key resource the view model reads downloadAutomatically with, so the
                    // saved toggle and the loaded value line up.
                    val autoDownloadKey = stringResource(R.string.preference_key_auto_download__zz_conf_key)
                    TogglePreference(
                        checked = enabled,
                        label = autoDownloadKey,
                        titleRes = R.string.preference_title_auto_download,
                        iconRes = R.string.preference_summary_auto_download,
                        content = preferences.downloadAutomatically,
                        onToggle = onChange,
                    )
                    // The remember below is keyed on onChange and progressState, so one wrapper
                    // lambda survives recompositions and is rebuilt only when either changes. The
                    // change is forwarded before any dialog logic, so the value is saved whether
                    // or not a dialog follows.
                    val wifiOnlyKey = stringResource(R.string.preference_key_download_offline_maps)
                    // Switching this off also shows a warning dialog
                    val onWifiOnlyChange: (String, Boolean) -> Unit = remember(onChange, progressState) {
                        { key, value ->
                            onChange(key, value)
                            // Only the switch-off case builds a dialog; switching on just forwards
                            // the change.
                            if (!value) {
                                val dialog = DialogBuilder()
                                dialog.titleRes = R.string.offline_maps_warning_title
                                dialog.messageRes = R.string.offline_maps_warning_message
                                dialog.buttons {
                                    addPositiveAction(R.string.btn_delete_all) {}
                                }
                                // Assigning the shared MutableState replaces any dialog already
                                // held there; the state object comes from the view model, so the
                                // dialog is handed off through it.
                                progressState.value = dialog
                            }
                        }
                    }
                    // Uses the wrapper rather than onChange, so only this toggle can raise the
                    // warning.
                    TogglePreference(
                        checked = enabled,
                        label = wifiOnlyKey,
                        titleRes = R.string.preference_title_download_over_wifi,
                        iconRes = R.string.preference_summary_download_over_wifi,
                        content = preferences.downloadOnlyOverWifi,
                        onToggle = onWifiOnlyChange,
                    )
                    // Takes no key and no onChange; clicking it only calls onPreferenceClick,
                    // leaving navigation to the caller.
                    SwitchPreference(
                        checked = enabled,
                        titleRes = R.string.preference_title_manage_offline_maps,
                        iconRes = R.string.preference_summary_manage_offline_maps,
                        onClick = onPreferenceClick,
                    )
                }
            }
        }
    }
}

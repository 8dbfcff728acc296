/*
 * Wires MainSettingsViewModel into SettingsScaffold. Most callbacks are method references on the
 * view model, while the location download and the refresh are wrapped in action objects that show
 * a progress dialog or navigate to customer settings.
 */
package app.ui.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Composable
fun SettingsScreenContent(
    callbacks: MainPreferences,
    paddingValues: PaddingValues,
    viewModel: MainSettingsViewModel,
    onBack: () -> Unit
) {
    // progressState is the same state that DownloadGpsLogsAction writes, so the dialog state set
    // by that action reaches the scaffold.
    SettingsScaffold(
        callbacks = callbacks,
        paddingValues = paddingValues,
        progressState = viewModel.progressState,
        onBack = onBack,
        onValueChanged = viewModel::onValueChanged,
        showMapSettings = viewModel::showMapSettings,
        showTos = viewModel::showTos,
        showPrivacyPolicy = viewModel::showPrivacyPolicy,
        showFeedback = viewModel::showFeedback,
        signout = viewModel::logOut,
        onDarkModeChanged = viewModel::onDarkModeChanged,
        downloadLocationData = DownloadGpsLogsAction(viewModel),
        refresh = SettingsRefreshAction(viewModel),
        showRemoteConfigSettings = viewModel::showRemoteConfigSettings
    )
}

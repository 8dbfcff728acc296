package app.ui.settings

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.resources.R
import app.settings.GroupTitle
import app.settings.OptionsDialog
import app.settings.PaddedColumn
import app.settings.SwitchPreference
import app.ui.compose2.ConditionalContent
import app.ui.compose2.DialogBuilder
import app.ui.compose2.OptionsDialogState

/**
 * The driver's settings rows (SettingsScreenContent binds them to the view model): the account's
 * links, feedback, sign out and GPS log download, the customer settings ([refresh]) and remote
 * config overrides for dev mode drivers, the map settings, then the theme and the clock format.
 * The end-of-shift question of a sign out shows from [progressState]. [onBack] is the screen's
 * navigation button, which the toolbar around [paddingValues] draws.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
fun SettingsScaffold(
    callbacks: MainPreferences,
    paddingValues: PaddingValues,
    progressState: MutableState<DialogBuilder?>,
    onBack: () -> Unit,
    onValueChanged: (Any, String) -> Unit,
    showMapSettings: () -> Unit,
    showTos: () -> Unit,
    showPrivacyPolicy: () -> Unit,
    showFeedback: () -> Unit,
    signout: () -> Unit,
    onDarkModeChanged: (String, String) -> Unit,
    downloadLocationData: () -> Unit,
    refresh: () -> Unit,
    showRemoteConfigSettings: () -> Unit,
) {
    // The theme choice dialog while it is open
    val optionsDialog = remember { mutableStateOf<OptionsDialogState?>(null) }
    PaddedColumn(paddingValues) {
        GroupTitle(title = "", titleRes = R.string.account_pref_category) {
            SettingsButtonsContent(showTos, showPrivacyPolicy, showFeedback, signout, downloadLocationData)
            SwitchPreference(enabled = callbacks.devMode, titleRes = R.string.customer_settings, onClick = refresh)
            SwitchPreference(enabled = callbacks.devMode, titleRes = R.string.remote_config_title, onClick = showRemoteConfigSettings)
        }
        SwitchPreference(titleRes = R.string.map_settings_title, onClick = showMapSettings)
        GroupTitle(title = "", titleRes = R.string.appearance_pref_category_title) {
            SettingsOptionsContent(callbacks, optionsDialog, onDarkModeChanged) { key, value -> onValueChanged(value, key) }
        }
    }
    OptionsDialog(optionsDialog)
    progressState.value?.let { ConditionalContent(it) }
}

/**
 * Handles the settings view model's events while the screen is at least STARTED
 * (HandleSettingsEvents): links, the feedback mail, the worked-shift review through [launcher],
 * and the map, customer and remote config settings through the three callbacks.
 */
@Suppress("LongParameterList")
@Composable
internal fun ObserveLifecycleEvents(
    viewModel: MainSettingsViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onOpenMapSettings: () -> Unit,
    onOpenCustomerSettings: () -> Unit,
    onOpenRemoteConfigSettings: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        viewModel.events.CollectWithLifecycle(lifecycleOwner) {
            HandleSettingsEvents(it, onOpenMapSettings, onOpenCustomerSettings, onOpenRemoteConfigSettings, context, launcher)
        }
    }
}

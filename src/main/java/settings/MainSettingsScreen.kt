package settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.resources.R
import app.settings.GroupTitle
import app.settings.OptionsDialog
import app.settings.PaddedColumn
import app.settings.SwitchPreference
import app.ui.compose2.AppTheme
import app.ui.compose2.ConditionalContent
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.settings.CollectWithLifecycle
import app.ui.settings.DownloadGpsLogsAction
import app.ui.settings.HandleSettingsEvents
import app.ui.settings.MainSettingsViewModel
import app.ui.settings.SettingsButtonsContent
import app.ui.settings.SettingsOptionsContent
import app.ui.settings.WorkedShiftReviewResult
import org.koin.androidx.compose.koinViewModel

/**
 * The driver's settings screen: the account links, feedback and sign out, then the theme and the
 * clock format. [close] is the navigation button (the drawer from the main screen). The map
 * settings open through [openMapSettings]; the customer settings and the remote config overrides
 * through [openCustomerSettings] and [openRemoteConfigSettings] (debug builds and dev mode drivers).
 */
@Composable
fun MainSettingsScreen(
    openMapSettings: () -> Unit,
    openCustomerSettings: () -> Unit,
    openRemoteConfigSettings: () -> Unit,
    close: () -> Unit,
) {
    val viewModel: MainSettingsViewModel = koinViewModel()
    val context = LocalContext.current
    // Nothing is drawn until the first state is built.
    val preferences = viewModel.uiState.collectAsState().value
    if (preferences != null) {
        AppTheme(false) {
            ViewModelScreen(viewModel, R.string.action_settings, close, ScreenSettings(true, true)) { padding ->
                PaddedColumn(padding) {
                    GroupTitle(title = "", titleRes = R.string.account_pref_category) {
                        SettingsButtonsContent(
                            showTos = viewModel::showTos,
                            showPrivacyPolicy = viewModel::showPrivacyPolicy,
                            showFeedback = viewModel::showFeedback,
                            signout = viewModel::logOut,
                            downloadLocationData = DownloadGpsLogsAction(viewModel),
                        )
                        // The customer settings and remote config overrides are debug screens.
                        if (viewModel.devMode) {
                            SwitchPreference(titleRes = R.string.customer_settings, onClick = openCustomerSettings)
                            SwitchPreference(titleRes = R.string.remote_config_title, onClick = viewModel::showRemoteConfigSettings)
                        }
                    }
                    // The map settings screen, with the my-location indicator settings below it.
                    SwitchPreference(titleRes = R.string.map_settings_title, onClick = openMapSettings)
                    GroupTitle(title = "", titleRes = R.string.appearance_pref_category_title) {
                        SettingsOptionsContent(
                            preferences,
                            viewModel.screenState,
                            viewModel::onDarkModeChanged,
                        ) { key, value -> viewModel.onValueChanged(value, key) }
                    }
                }
            }
        }
    }
    OptionsDialog(viewModel.screenState)
    // The end-of-shift question before signing out.
    viewModel.progressState.value?.let { ConditionalContent(it) }
    // Links, the feedback mail and the worked-shift review are opened for the view model's events.
    // A completed worked-shift review signs the driver out.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkedShiftReviewResult(viewModel))
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        viewModel.events.CollectWithLifecycle(lifecycleOwner) {
            HandleSettingsEvents(it, openMapSettings, openCustomerSettings, openRemoteConfigSettings, context, launcher)
        }
    }
}

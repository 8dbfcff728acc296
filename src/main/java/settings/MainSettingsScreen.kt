package settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.resources.R
import app.ui.compose2.AppTheme
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.settings.MainSettingsViewModel
import app.ui.settings.ObserveLifecycleEvents
import app.ui.settings.SettingsScreenContent
import app.ui.settings.WorkedShiftReviewResult
import org.koin.androidx.compose.koinViewModel

/**
 * The driver's settings screen (the settings graph's mainSettings, MainSettingsNavLambda): the
 * first commit's SettingsScreenContent under the toolbar, whose navigation button is [close] (the
 * drawer). The view model's events open the map settings, the customer settings and the remote
 * config overrides through [openMapSettings], [openCustomerSettings] and [openRemoteConfigSettings].
 */
@Composable
fun MainSettingsScreen(
    openMapSettings: () -> Unit,
    openCustomerSettings: () -> Unit,
    openRemoteConfigSettings: () -> Unit,
    close: () -> Unit,
) {
    val viewModel: MainSettingsViewModel = koinViewModel()
    // Nothing is drawn until the first state is built.
    val preferences = viewModel.uiState.collectAsState().value
    if (preferences != null) {
        AppTheme(false) {
            ViewModelScreen(viewModel, R.string.action_settings, close, ScreenSettings(true, true)) { padding ->
                SettingsScreenContent(preferences, padding, viewModel, close)
            }
        }
    }
    // A completed worked-shift review signs the driver out.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkedShiftReviewResult(viewModel))
    ObserveLifecycleEvents(viewModel, LocalContext.current, launcher, openMapSettings, openCustomerSettings, openRemoteConfigSettings)
}

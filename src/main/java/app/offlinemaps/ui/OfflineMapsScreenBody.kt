package app.offlinemaps.ui

import androidx.compose.runtime.Composable
import app.result.Result
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import com.talsatro.android.R
import navigation.mydrive.MyDriveActions

/**
 * The offline maps list under its app bar: each region downloads, deletes or cancels through the
 * view model; the view model's dialogs (e.g. the Wi-Fi warning) show over it.
 */
@Composable
fun OfflineMapsScreenBody(
    viewModel: OfflineMapsViewModel,
    actions: MyDriveActions,
    uiState: Result<List<OfflineMapPackage>>,
) {
    ViewModelScreen(
        viewModel,
        R.string.offline_maps_title,
        actions.navigateBack,
        ScreenSettings(includeAppbar = true, includeDrawerMenuButton = false),
    ) { padding ->
        OfflineMapsContent(uiState, padding, viewModel::install, viewModel::uninstall, viewModel::cancel)
    }
    HandleViewModelEffects(viewModel)
}

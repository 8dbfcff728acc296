package app.mapsettings

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

class MapSettingsRoute(
    val mapFeatures: () -> Unit,
    val navigationCallbacks: () -> Unit,
    val notificationCallback: () -> Unit
) {

    @Composable
    fun Content() {
        // The view model comes from Koin, kept in the back stack entry's view model store.
        val viewModel = koinViewModel<MapSettingsViewModel>()
        MapSettingsComposables.MapSettingsScreen(
            viewModel,
            mapFeatures,
            navigationCallbacks,
            notificationCallback,
        )
    }
}

package app.parkingspots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.analytics.TrackScreenView
import app.maps.CompletedStopResult
import app.ui.compose2.RegisterActivityLauncher
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.ViewModelEventEffect
import app.ui.compose2.rememberActivityResultCallback
import com.talsatro.android.R
import mapui.MapScreen
import app.map4.showMap
import org.koin.androidx.compose.koinViewModel

// The parking spot screen and its route, moved here from ParkingSpotScreens.kt, whose sheet parts
// (ParkingSpotSheet and its rows) wait on classes that no file holds.

@Composable
fun ParkingSpotsScreen(
    navController: NavController
) {
    val viewModel: ParkingSpotViewModel = koinViewModel()
    // Collected as Compose state so the content recomposes on every new uiState emission.
    val state = viewModel.uiStateFlow.collectAsState()
    ViewModelScreen(
        viewModel = viewModel,
        settings = ScreenSettings(
            includeDrawerMenuButton = false
        ),
        showBack = true
    ) {
        ParkingSpotsScreenContent(viewModel, state)
    }
    // Keyed on navController so the same callback instance survives recomposition and is rebuilt
    // only when the controller changes.
    val onNavigateBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
    ViewModelEventEffect(viewModel.popEvents) { onNavigateBack() }
    // A result for request code 2001 makes the view model reload its data.
    RegisterActivityLauncher(viewModel, 2001, rememberActivityResultCallback(CompletedStopResult(viewModel)))
    TrackScreenView("LocationOverride")
}

/**
 * The stop's spot on the map, with the updated marker draggable, over a bar with the distance to
 * the stop and the save button (disabled while the stop is handed on).
 */
@Composable
fun ParkingSpotsScreenContent(viewModel: ParkingSpotViewModel, state: State<ParkingSpotViewModel.UIState?>) {
    val uiState = state.value ?: return
    Box(Modifier.fillMaxSize()) {
        // The HERE config's useGalroRo flag ("use_here_map") picks the HERE map over Google's.
        if (uiState.useGalroRo) {
            showMap(uiState, viewModel.cameraBounds, viewModel::onMarkerMoved)
        } else {
            MapScreen(uiState, viewModel.cameraBounds, viewModel::onMarkerMoved)
        }
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
        ) {
            Text(stringResource(R.string.parking_spot_distance, uiState.distanceToStopFeet))
            Button(
                onClick = viewModel::saveParkingSpot,
                enabled = !viewModel.parkingSpotManager.isBusy.value,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
            ) {
                Text(stringResource(R.string.save_button))
            }
        }
    }
}

fun NavGraphBuilder.parkingSpotsRoute(navController: NavController) {
    composable("parkingSpots") { ParkingSpotsScreen(navController) }
}

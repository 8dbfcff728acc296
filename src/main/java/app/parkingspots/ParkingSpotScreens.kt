/*
 * Lays out the parking-spot screen as one Box. The map is drawn first, then the control column,
 * the spot row and the icon, so each later child sits above the earlier ones. Each child uses
 * BoxScope.align to pin itself to one edge of the shared Box. ParkingSpotSheet only passes its
 * callbacks and flags through, and the shown code keeps no state of its own.
 */
package app.parkingspots

import app.analytics.TrackScreenView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.google.android.gms.maps.model.LatLng
import app.ui.compose2.AppTheme
import app.maps.CompletedStopResult
import app.ui.compose2.RegisterActivityLauncher
import app.ui.compose2.ViewModelEventEffect
import components.MapIconButton
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.rememberActivityResultCallback
import androidx.navigation.compose.composable
import extensions.surfaceStyle
import mapview.MapViewState
import org.koin.androidx.compose.koinViewModel

/* ------------------------------------------------------------------------ */
/* --- Toggle Section -------------------------------------------------- */
/* ------------------------------------------------------------------------ */

@Composable
fun BoxScope.ParkingSpotToggles(
    active: Boolean,
    onToggle: () -> Unit,
    onOpenList: () -> Unit
) {
    // Pinned to the top-right corner and pushed 138dp down, with 8dp between buttons.
    Column(
        modifier = Modifier.align(Alignment.TopEnd).padding(top = 138.dp, end = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The highlight follows active. In ParkingSpotSheet this is the visible flag, and tapping
        // calls onDismiss.
        MapIconButton(iconRes = 2131231046, selected = active, onClick = onToggle)
        MapIconButton(iconRes = 2131231240, onClick = onOpenList)
    }
}

/* ------------------------------------------------------------------------ */
/* --- Individual Parking Spot Row ------------------------------------- */
/* ------------------------------------------------------------------------ */

@Composable
fun BoxScope.ParkingSpotItem(
    spot: ParkingSpotsViewModel.SelectedSpot,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Anchored to the bottom centre of the parent Box, so the row lies over the lower edge of the
    // map.
    Surface(modifier = Modifier.align(Alignment.BottomCenter)) {
        ParkingSpotItemContent(spot, onClick, onLongClick)
    }
}

@Composable
fun BoxScope.ParkingSpotIcon() {
    // padding comes before surfaceStyle in the chain, so the 8dp inset sits outside whatever
    // surfaceStyle applies.
    Surface(modifier = Modifier.align(Alignment.TopCenter).padding(8.dp).surfaceStyle()) {
        ParkingSpotIconContent()
    }
}

@Composable
fun ParkingSpotSheet(
    spot: ParkingSpotsViewModel.SelectedSpot?,
    mapState: MapViewState,
    padding: PaddingValues,
    visible: Boolean,
    onDismiss: () -> Unit,
    onOpenList: () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMapClick: (LatLng) -> Unit
) {
    // Nothing is shown until a spot is available
    if (spot == null) return
    // Everything below the null check is drawn only for a non-null spot.
    AppTheme(false) {
        // The caller's padding is applied to the whole Box, so all four layers share the same
        // inset.
        Box(Modifier.padding(padding)) {
            // Drawn first so the toggles, spot row and icon stay on top of the map.
            ParkingSpotMap(mapState, onMapClick)
            // The dismiss callback is given as the toggle action and visible as its selected
            // state, tying the button's look to the sheet's visibility.
            ParkingSpotToggles(visible, onDismiss, onOpenList)
            ParkingSpotItem(spot, onClick, onLongClick)
            ParkingSpotIcon()
        }
    }
}

package app.map4

import androidx.compose.runtime.Composable
import app.map.geo.toGeoLatLng
import app.map3.bindDoorState
import app.map3.bindMapState
import app.map3.showMapView
import app.parkingspots.ParkingSpotViewModel

// Draws the current stop and door markers, and links them to the nearest ones when present.
@Composable
fun MapOverlayContent(uiState: ParkingSpotViewModel.UIState) {
    // The current stop's marker is always bound; the nearest stop and the links below are added
    // only when present.
    bindMapState(uiState.stopSelection.current.stop)
    val state = uiState.stopSelection
    val nearest = state.nearest
    val nearestStop = nearest?.stop
    val current = state.current
    if (nearestStop != null) {
        bindMapState(nearestStop)
        showMapView(
            current.stop.toGeoLatLng(),
            nearestStop.toGeoLatLng()
        )
    }
    current.door?.let {
        bindDoorState(it)
    }
    val nearestDoor = nearest?.door
    // A door link needs both doors; the nearest door's marker is bound even when the current stop
    // has none.
    if (nearestDoor != null) {
        bindDoorState(nearestDoor)
        current.door?.let {
            showMapView(it.toGeoLatLng(), nearestDoor.toGeoLatLng())
        }
    }
}

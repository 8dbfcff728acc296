/*
 * Adds markers and connecting lines to the map from the stop being edited, comparing its original
 * location and door with the updated ones.
 */
package app.map4

import androidx.compose.runtime.Composable
import app.parkingspots.ParkingSpotViewModel

// Draws the current stop and door markers, and links them to the nearest ones when present.
@Composable
fun MapOverlayContent(uiState: ParkingSpotViewModel.UIState) {
    // The original location is marked unconditionally, before any of the null checks below.
    drawHereMarker(uiState.editStopInfo.original.location)
    val state = uiState.editStopInfo
    val nearest = state.updated
    val nearestStop = nearest?.location
    val current = state.original
    if (nearestStop != null) {
        drawHereMarker(nearestStop)
        drawHereLine(
            current.location.toGeoLatLng(),
            nearestStop.toGeoLatLng()
        )
    }
    current.door?.let {
        drawHereMarker(it)
    }
    val nearestDoor = nearest?.door
    if (nearestDoor != null) {
        drawHereMarker(nearestDoor)
        // A door line needs both doors; an updated door alone still gets its marker.
        current.door?.let {
            drawHereLine(it.toGeoLatLng(), nearestDoor.toGeoLatLng())
        }
    }
}

/*
 * Copies the map type and zoom limits from a display state into the held MapProperties, leaving
 * the style, building flag and other fields as they were; the new copy replaces the state value.
 */
package app.maps

import androidx.compose.runtime.MutableState
import app.map.state.MapDisplayState
import app.map.state.toGalroRoType
import app.logging.Logger2
import com.google.maps.android.compose.MapProperties

suspend fun MapDisplayStateUpdater(
    displayState: MapDisplayState,
    state: MutableState<MapProperties>
) {
    Logger2.log.i("UPDATED MAP DISPLAY STATE ${displayState.maxZoomLevel}")
    state.value = state.value.copy(
        mapType = displayState.mapType.toGalroRoType(),
        maxZoomPreference = displayState.maxZoomLevel,
        minZoomPreference = displayState.minZoomLevel
    )
}

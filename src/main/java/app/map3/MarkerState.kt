package app.map3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.map.state.GeoLatLng
import kotlinx.coroutines.Job

/**
 * Position and bearing are snapshot state, so compositions reading them update when they change.
 */
class MarkerState(
    position: GeoLatLng,
    bearing: Double = 0.0,
) {
    val positionState = mutableStateOf(position)
    val bearingState = mutableDoubleStateOf(bearing)

    var position by positionState

    /**
     * Job of a running animation for this marker, or null.
     */
    var animation: Job? = null
}

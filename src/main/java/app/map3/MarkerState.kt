package app.map3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.map.state.GeoLatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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

    /**
     * Moves the marker to [target] and turns it to [bearing] (kept where null) along animateToCoroutine's path; a
     * newer call cancels the running animation.
     */
    fun animateTo(scope: CoroutineScope, target: GeoLatLng, bearing: Double?) {
        animation?.cancel()
        val from = position
        val fromBearing = bearingState.doubleValue
        animation = scope.launch {
            animateToCoroutine(this, this@MarkerState, Unit, from, target, Unit, fromBearing, bearing ?: fromBearing)
        }
    }
}

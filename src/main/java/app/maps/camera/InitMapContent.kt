/*
 * Passes the app's camera update events to a Google Maps Compose camera. It starts one effect
 * keyed on the camera state and the event flow. The effect waits until the map reports itself
 * loaded, then collects each batch and turns its events, in list order, into CameraUpdateFactory
 * updates. Each update is either moved at once or animated, depending on the batch's timing.
 * Because animate suspends until the animation ends, the events of one batch play one after
 * another.
 */
package app.maps.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.maps2.CameraAnimationTiming
import app.maps2.CameraUpdateEvents
import app.maps2.MapCameraUpdate2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Applies each camera update event to this Google map camera once [mapLoaded] holds true: moved at
 * once for IMMEDIATE timing, animated over the timing's duration otherwise.
 */
@Composable
fun CameraPositionState.initMapContent(cameraUpdates: Flow<CameraUpdateEvents>, mapLoaded: StateFlow<Boolean>) {
    // The receiver gets a name so the nested lambdas can reach it, and so RotateUpdate can start
    // from its current position.
    val state = this
    // Keyed on the state and the flow, so a new flow cancels this collector and starts a new one,
    // which waits for the map load again.
    LaunchedEffect(state, cameraUpdates) {
        // Suspends until onMapLoaded sets the flag true, and returns at once if it already is, so
        // bounds updates are held until the map has its size.
        mapLoaded.first { it }
        cameraUpdates.collect { update ->
            update.events.forEach { event ->
                val cameraUpdate = when (event) {
                    is MapCameraUpdate2.BoundsUpdate -> CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds(
                            LatLng(event.bounds.southWest.lat, event.bounds.southWest.lng),
                            LatLng(event.bounds.northEast.lat, event.bounds.northEast.lng),
                        ),
                        BOUNDS_PADDING_PX,
                    )
                    is MapCameraUpdate2.PositionUpdate -> CameraUpdateFactory.newLatLng(LatLng(event.position.lat, event.position.lng))
                    is MapCameraUpdate2.ZoomUpdate -> CameraUpdateFactory.zoomTo(event.zoom.toFloat())
                    is MapCameraUpdate2.RotateUpdate -> CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder(state.position).bearing(event.bearing.toFloat()).tilt(event.tilt.toFloat()).build()
                    )
                }
                // IMMEDIATE has a duration of 0, so it jumps. SLOW animates over 1000 ms.
                if (update.animationSpeed == CameraAnimationTiming.IMMEDIATE) {
                    state.move(cameraUpdate)
                } else {
                    state.animate(cameraUpdate, update.animationSpeed.durationMs)
                }
            }
        }
    }
}

/**
 * The inset in pixels kept between the bounds and each edge of the map.
 */
private const val BOUNDS_PADDING_PX = 100

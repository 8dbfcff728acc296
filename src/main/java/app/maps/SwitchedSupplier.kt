/*
 * Receives each value of the camera's moving flag and, when the camera goes from moving to
 * stopped, hands the current zoom to the map handler.
 */
package app.maps

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MovingStateCollector (private val mapController: MapHandler, private val cameraPositionState: CameraPositionState, private val isTrackCameraMoving: MutableState<Boolean>): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        Timber.i("POSITION HAS CHANGED isMoving:${value} wasMoving:${isTrackCameraMoving.value}")

        // Check if camera JUST STOPPED moving (was moving -> now not moving)
        if (isTrackCameraMoving.value && !value) {
            val finalZoom = cameraPositionState.position.zoom
            mapController.setZoom(finalZoom)
        }
        // Written only after the check, so the next value is compared with this one.
        isTrackCameraMoving.value = value
    }

}

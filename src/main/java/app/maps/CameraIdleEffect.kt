/*
 * Reports the visible bounds and zoom to the handler each time the camera stops moving, and
 * suspends until its coroutine is cancelled.
 */
package app.maps

import androidx.compose.runtime.snapshotFlow
import app.map.state.toMapBounds
import app.logging.Logger2
import com.google.maps.android.compose.CameraPositionState

suspend fun CameraIdleEffect(cameraPositionState: CameraPositionState, handler: MapHandler) {
    // snapshotFlow emits the current value first, so a camera already at rest reports once at
    // start.
    snapshotFlow { cameraPositionState.isMoving }.collect { isMoving ->
        Logger2.log.i("IS MOVING: $isMoving")
        if (!isMoving) {
            // Report the visible area once the camera has come to rest.
            val bounds = cameraPositionState.projection?.visibleRegion?.latLngBounds
            if (bounds != null) {
                handler.onCameraIdle(bounds.toMapBounds(), cameraPositionState.position.zoom.toDouble())
            }
        }
    }
}

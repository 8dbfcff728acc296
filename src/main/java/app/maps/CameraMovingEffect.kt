/*
 * Feeds each change of the camera's moving flag to a MovingStateCollector, which passes the
 * settled zoom to the map handler once motion stops.
 */
package app.maps

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.google.maps.android.compose.CameraPositionState

suspend fun cameraMovingEffect(
    cameraPositionState: CameraPositionState,
    mapController: MapHandler,
    isTrackCameraMoving: MutableState<Boolean>
) {
    snapshotFlow { cameraPositionState.isMoving }
        .collect(MovingStateCollector(mapController, cameraPositionState, isTrackCameraMoving))
}

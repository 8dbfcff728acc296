package app.maps

import androidx.compose.runtime.MutableState
import app.map.state.toGoogleLatLng
import app.maps2.GCCameraUpdateEvents
import app.maps2.MapCameraUpdate2
import com.google.android.gms.maps.model.CameraPosition

/**
 * A position event sets zoom 14. Otherwise a bounds event centres the camera at zoom 3.23. Tilt
 * and bearing are always zero.
 */
suspend fun cameraInitEffect(GCCameraEvents: GCCameraUpdateEvents, cameraPosition: MutableState<CameraPosition?>) {
    // A position update has the highest priority
    GCCameraEvents.events.filterIsInstance<MapCameraUpdate2.PositionUpdate>().firstOrNull()
        ?.let { positionUpdate ->
            cameraPosition.value = CameraPosition(
                positionUpdate.position.toGoogleLatLng(),
                14f, 0f, 0f
            )
        }

    // Without a camera position yet, fall back to the center of a bounds update
    if (cameraPosition.value == null) {
        // Runs only when no position event matched and no earlier value exists. With neither
        // event, the value is left as it was.
        GCCameraEvents.events.filterIsInstance<MapCameraUpdate2.BoundsUpdate>().firstOrNull()
            ?.let { positionUpdate ->
                cameraPosition.value = CameraPosition(
                    positionUpdate.bounds.center.toGoogleLatLng(),
                    3.23f, 0f, 0f
                )
            }
    }
}

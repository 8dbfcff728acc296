/*
 * Turns one batch of camera update events into a single camera update and applies it, either at
 * once or animated for the batch's duration. Only the first event of each kind counts. Position,
 * rotate and zoom events are merged onto the current camera, and a bounds event is used only when
 * none of those are present.
 */
package app.maps

import app.map.state.toGoogleLatLng
import app.maps2.CameraAnimationTiming
import app.maps2.GCCameraUpdateEvents
import app.maps2.MapCameraUpdate2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

suspend fun cameraUpdateEffect(
    gcCameraUpdateEvents: GCCameraUpdateEvents,
    cameraPositionState: CameraPositionState,
    CAMERA_BOUNDS_PADDING: Int,
) {
    val positionUpdate =
        gcCameraUpdateEvents.events.filterIsInstance<MapCameraUpdate2.PositionUpdate>().firstOrNull()
    val rotateUpdate =
        gcCameraUpdateEvents.events.filterIsInstance<MapCameraUpdate2.RotateUpdate>().firstOrNull()
    val zoomUpdate =
        gcCameraUpdateEvents.events.filterIsInstance<MapCameraUpdate2.ZoomUpdate>().firstOrNull()
    val boundsUpdate =
        gcCameraUpdateEvents.events.filterIsInstance<MapCameraUpdate2.BoundsUpdate>().firstOrNull()

    val cameraUpdate = when {
        // Example: a lone zoom event of 12 keeps the current target, tilt and bearing and changes
        // only the zoom, to 12f.
        positionUpdate != null || rotateUpdate != null || zoomUpdate != null -> {
            val target = positionUpdate?.position?.toGoogleLatLng()
                ?: cameraPositionState.position.target
            val zoom = zoomUpdate?.zoom?.toFloat() ?: cameraPositionState.position.zoom
            val tilt = rotateUpdate?.tilt?.toFloat() ?: cameraPositionState.position.tilt
            val bearing = rotateUpdate?.bearing?.toFloat() ?: cameraPositionState.position.bearing
            val cameraPosition = CameraPosition(target, zoom, tilt, bearing)
            CameraUpdateFactory.newCameraPosition(cameraPosition)
        }

        // Reached only with no position, rotate or zoom event; the padding is kept between the box
        // and the map's edges.
        boundsUpdate != null -> {
            val southwest = boundsUpdate.bounds.southWest.toGoogleLatLng()
            val northeast = boundsUpdate.bounds.northEast.toGoogleLatLng()
            CameraUpdateFactory.newLatLngBounds(
                LatLngBounds(
                    southwest,
                    northeast,
                ), CAMERA_BOUNDS_PADDING
            )
        }

        else -> throw IllegalArgumentException("Invalid camera update event")
    }

    // Only the move and animate calls are guarded; the IllegalArgumentException from an empty
    // batch is thrown before this and reaches the caller.
    try {
        when (gcCameraUpdateEvents.animationSpeed) {
            CameraAnimationTiming.IMMEDIATE -> cameraPositionState.move(cameraUpdate)
            else -> cameraPositionState.animate(
                cameraUpdate,
                durationMs = gcCameraUpdateEvents.animationSpeed.durationMs
            )
        }
    } catch (e: Exception) {
        // Failed camera updates are ignored
    }

}

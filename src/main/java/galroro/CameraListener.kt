/*
 * Copies each HERE camera state into the owning CameraController's cameraStateHolder as a new
 * CameraPosition2 of target latitude/longitude, zoom level, tilt and bearing, so Compose readers
 * of cameraPosition see every camera move.
 */
package galroro

import com.here.sdk.mapview.MapCamera
import com.here.sdk.mapview.MapCameraListener
import app.map.state.GeoLatLng

class CameraListener(val owner: CameraController) : MapCameraListener {
    override fun onMapCameraUpdated(hereCameraState: MapCamera.State) {
        val location = hereCameraState.targetCoordinates
        val lat = location.latitude
        val lng = location.longitude
        val target = GeoLatLng(lat, lng)
        val orientation = hereCameraState.orientationAtTarget
        val tilt = orientation.tilt
        val bearing = orientation.bearing
        owner.cameraStateHolder.value = CameraPosition2(
            target = target,
            zoom = hereCameraState.zoomLevel,
            tilt = tilt,
            bearing = bearing
        )
    }
}

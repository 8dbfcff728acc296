/*
 * Keeps a HERE MapView and the latest camera position in Compose state, and moves the camera from
 * lists of MapCameraUpdate2 events. applyUpdates applies every event at once as one composite
 * update. The static animateTo builds one animation from at most one event of each kind.
 * CameraListener writes cameraStateHolder on camera changes, and cameraPosition reads it.
 */
package galroro

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import com.here.sdk.animation.Easing
import com.here.sdk.animation.EasingFunction
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapCameraUpdateFactory
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapView
import com.here.time.Duration
import app.map.state.toGeoCoordinates
import app.map.state.GeoLatLng
import app.maps2.CameraAnimationTiming
import app.maps2.CameraUpdateEvents
import app.maps2.MapCameraUpdate2
import app.maps2.fromPositionAndZoom

class CameraController(
    val pendingUpdates: CameraUpdateEvents = fromPositionAndZoom(
        GeoLatLng(0.0, 0.0),
        14.0,
        CameraAnimationTiming.IMMEDIATE
    ),
    val animated: Boolean = true
) {
    /**
     * Starts empty, and both applyUpdates and animateTo check it and return without effect while
     * it is null.
     */
    val mapViewState: MutableState<MapView?> = mutableStateOf(null)
    
    /**
     * Placeholder position at latitude 0, longitude 0, zoom 14, with tilt and bearing 0, held
     * until CameraListener reports the real camera.
     */
    val cameraStateHolder = mutableStateOf(CameraPosition2(
        target = GeoLatLng(0.0, 0.0),
        zoom = 14.0,
        tilt = 0.0,
        bearing = 0.0
    ))
    
    /**
     * Reading through these getters inside a composable subscribes it to the underlying Compose
     * state.
     */
    val cameraPosition
        get() = cameraStateHolder.value
    
    val mapView: MapView?
        get() = mapViewState.value
    
    var cameraListener: CameraListener? = null
    
    fun applyUpdates(cameraUpdates: CameraUpdateEvents) {
        val map2 = this
        val view = map2.mapView
        if (view != null) {
            val camera = view.camera

            // apply updates
            val events = cameraUpdates.events
            // The view is passed along because bounds updates need its viewport size.
            val mapped = events.map { it.toMapCameraUpdate(view) }
            val compositeUpdate = MapCameraUpdateFactory.compositeUpdate(mapped)
            camera.applyUpdate(compositeUpdate)
        }
    }
    
    companion object {
        @JvmStatic
        fun animateTo(map2: CameraController, cameraUpdates: CameraUpdateEvents) {
            val mapView = map2.mapView
            if (mapView != null) {
                val events = cameraUpdates.events
                // Only the first update of each kind in the list is used, and later ones of the
                // same kind are ignored.
                val lastBounds = events.filterIsInstance<MapCameraUpdate2.BoundsUpdate>().firstOrNull()
                val lastPosition = events.filterIsInstance<MapCameraUpdate2.PositionUpdate>().firstOrNull()
                val lastRotate = events.filterIsInstance<MapCameraUpdate2.RotateUpdate>().firstOrNull()
                val lastZoom = events.filterIsInstance<MapCameraUpdate2.ZoomUpdate>().firstOrNull()
    
                // Current camera values fill in whatever the events leave out. For example, a list
                // holding only ZoomUpdate(16.0) flies to zoom 16 at the present target and
                // orientation.
                val target = mapView.camera.state.targetCoordinates
                val orientation = mapView.camera.state.orientationAtTarget
                val zoomLevel = mapView.camera.state.zoomLevel

                val speed = cameraUpdates.animationSpeed
                // Bounds are animated only when no position, rotation or zoom update is present;
                // otherwise any bounds update is dropped and flyTo is used.
                val animation = if (lastPosition == null && lastRotate == null && lastZoom == null) {
                    lastBounds?.let { update ->
                        MapCameraAnimationFactory.createAnimation(
                            update.toMapCameraUpdate(mapView),
                            Duration.ofMillis(speed.durationMillis),
                            Easing(EasingFunction.IN_CUBIC)
                        )
                    }
                } else {
                    MapCameraAnimationFactory.flyTo(
                        lastPosition?.let {
                            GeoCoordinatesUpdate(it.position.toGeoCoordinates())
                        } ?: GeoCoordinatesUpdate(target.latitude, target.longitude),
                        lastRotate?.let { last ->
                            GeoOrientationUpdate(
                                /* bearing = */ last.bearing,
                                /* tilt = */ last.tilt
                            )
                        } ?: GeoOrientationUpdate(orientation.bearing, orientation.tilt),
                        MapMeasure(
                            /* kind = */ MapMeasure.Kind.ZOOM_LEVEL,
                            /* value = */ lastZoom?.zoom ?: zoomLevel
                        ),
                        0.0,
                        Duration.ofMillis(speed.durationMillis)
                    )
                }
    
                // Null only when no event matched any of the four kinds, such as an empty list,
                // and then no animation starts.
                animation?.let {
                    mapView.camera.startAnimation(animation)
                }
            }
        }
    }
}

package app.navigation

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.mapview.MapCamera
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapMeasure
import com.here.time.Duration

/**
 * Takes the zoom level that shows the whole route and flies the camera to the route's centre at
 * it, with heading and tilt at 0, over 500 ms. With a null state the camera stays where it is.
 */
internal class RouteOverviewCallback(
    private val center: GeoCoordinates,
    private val navigationMap: NavigationMap
) : MapCamera.DryCameraUpdateCallback {
    override fun onDryApplyUpdateResult(state: MapCamera.State?) {
        if (state == null) return
        val zoomLevel = state.zoomLevel
        timber.log.Timber.i("Calculated zoom level: $zoomLevel")
        val animation = MapCameraAnimationFactory.flyTo(
            GeoCoordinatesUpdate(center),
            GeoOrientationUpdate(0.0, 0.0),
            MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, zoomLevel),
            1.0,
            Duration.ofMillis(500L)
        )
        navigationMap.mapView.camera.startAnimation(animation)
    }
}

/*
 * Handles double taps on the map: it logs the tapped spot as geo coordinates, zooms in around the
 * tapped screen point through the map controller's gesture animator, then switches the camera to
 * free mode.
 */
package app.navigation

import com.here.sdk.core.Point2D
import com.here.sdk.gestures.DoubleTapListener
import com.here.sdk.mapview.MapView

internal class DoubleTapHandler(
    private val mapView: MapView,
    private val mapController: NavigationMap
) : DoubleTapListener {
    override fun onDoubleTap(origin: Point2D) {
        val mapController = this.mapController
        val point2D = origin
        val worldCoordinates = this.mapView.viewToGeoCoordinates(point2D)
        timber.log.Timber.i("Default zooming in is disabled. DoubleTap at: $worldCoordinates")

        val gestureMapAnimator = mapController.gestureMapAnimator
        // Set before animateZoom so the zoom is anchored on the tapped point.
        gestureMapAnimator.center = point2D

        // Zoom in via GestureMapAnimator by applying a custom zoom animation.
        gestureMapAnimator.animateZoom(true)

        // Disable tracking mode if enabled already.
        mapController.setMode(CameraMode.FREE)
    }
}

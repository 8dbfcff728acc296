/*
 * Handles a double tap by logging the tapped geo coordinates, then storing the tap point as the
 * zoom animator's center before calling animateZoom with true.
 */
package app.map2

import app.navigation.ZoomAnimator
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.DoubleTapListener
import com.here.sdk.mapview.MapView
import galroro.log

class DoubleTapHandler(
    private val mapView: MapView,
    private val zoomState: ZoomAnimator
) : DoubleTapListener {

    override fun onDoubleTap(origin: Point2D) {
        log("Default zooming in is disabled. DoubleTap at: " + mapView.viewToGeoCoordinates(origin))
        zoomState.center = origin
        zoomState.animateZoom(true)
    }
}

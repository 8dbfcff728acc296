/*
 * Handles a two-finger tap like the double-tap handler, logging the geo position and centering the
 * zoom animator on the tap point, but calls animateZoom with false.
 */
package app.map2

import app.navigation.ZoomAnimator
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.TwoFingerTapListener
import com.here.sdk.mapview.MapView
import galroro.log

class TwoFingerTapHandler(
    private val mapView: MapView,
    private val zoomState: ZoomAnimator
) : TwoFingerTapListener {
    override fun onTwoFingerTap(origin: Point2D) {
        log("Default zooming in is disabled. TwoFingerTap at: " + mapView.viewToGeoCoordinates(origin))
        zoomState.center = origin
        zoomState.animateZoom(false)
    }
}

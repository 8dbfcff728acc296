/*
 * Holds five HERE SDK gesture listeners, each bound to the NavigationMap whose camera mode it
 * changes. Two of them also hold the MapView, so they can turn the touch point into coordinates
 * for the log. None of them keeps state of its own.
 */
package app.navigation

import com.here.sdk.core.Angle
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.PanListener
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.gestures.TapListener
import com.here.sdk.gestures.TwoFingerPanListener
import com.here.sdk.gestures.TwoFingerTapListener
import com.here.sdk.mapview.MapView

/*
 * The navigation map's gestures: each one logs and switches the camera to FREE so that tracking
 * does not pull it back; a two-finger tap zooms out at the touch point.
 */

internal class NavigationTapHandler(private val mapView: MapView, private val navigationMap: NavigationMap) : TapListener {
    override fun onTap(origin: Point2D) {
        timber.log.Timber.i("Tap at: ${mapView.viewToGeoCoordinates(origin)}")
        navigationMap.setMode(CameraMode.FREE)
    }
}

internal class NavigationTwoFingerTapHandler(private val mapView: MapView, private val navigationMap: NavigationMap) :
    TwoFingerTapListener {
    override fun onTwoFingerTap(origin: Point2D) {
        timber.log.Timber.i("Default zooming in is disabled. TwoFingerTap at: ${mapView.viewToGeoCoordinates(origin)}")
        // Setting the shared animator's center before animateZoom anchors the zoom at the tapped
        // point. The false argument picks the zoom-out direction.
        val zoomAnimator = navigationMap.gestureMapAnimator
        zoomAnimator.center = origin
        zoomAnimator.animateZoom(false)
        // Switching to FREE keeps tracking from re-centring the camera after this zoom.
        navigationMap.setMode(CameraMode.FREE)
    }
}

internal class NavigationPanHandler(private val navigationMap: NavigationMap) : PanListener {
    /**
     * This runs for every pan update whatever the GestureState, so setMode(FREE) is called many
     * times during a single drag.
     */
    override fun onPan(state: GestureState, origin: Point2D, translation: Point2D, velocity: Double) {
        navigationMap.setMode(CameraMode.FREE)
    }
}

internal class NavigationPinchRotateHandler(private val navigationMap: NavigationMap) : PinchRotateListener {
    override fun onPinchRotate(
        state: GestureState,
        pinchOrigin: Point2D,
        rotationOrigin: Point2D,
        twoFingerDistance: Double,
        rotation: Angle
    ) {
        // Only the finger distance and the pinch origin are logged; the rotation angle is not
        // used.
        timber.log.Timber.i("Pinch/rotate at: $twoFingerDistance, $pinchOrigin")
        navigationMap.setMode(CameraMode.FREE)
    }
}

internal class NavigationTwoFingerPanHandler(private val navigationMap: NavigationMap) : TwoFingerPanListener {
    /**
     * Like the single-finger pan, this runs on each update of the gesture, not only when it
     * begins.
     */
    override fun onTwoFingerPan(state: GestureState, origin: Point2D, translation: Point2D, velocity: Double) {
        timber.log.Timber.i("Two finger pan: $velocity")
        navigationMap.setMode(CameraMode.FREE)
    }
}

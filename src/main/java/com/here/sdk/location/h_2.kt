/*
 * Wraps a selector and two untyped values, which are cast to whatever each callback needs. A
 * two-finger tap converts the centre point to coordinates for the log, re-centres the gesture
 * animator on that point, animates a zoom and leaves the camera in free mode. When run, a selector
 * of 0 passes s and A to LocationEngine.e, and any other value passes them to the static i of
 * sdk.pendo.io.q8.b_2. A wrong pairing of selector and values fails at the cast with
 * ClassCastException.
 */
package com.here.sdk.location

import com.here.sdk.core.Point2D
import com.here.sdk.core.threading.Runnable
import com.here.sdk.gestures.TwoFingerTapListener
import com.here.sdk.mapview.MapView
import app.logging.Logger2 as Logger
import app.navigation.CameraMode
import app.navigation.NavigationMap
import sdk.pendo.io.d6.a_2
import sdk.pendo.io.models.GuideModel

class h_2(
    @JvmField val f: Int,
    @JvmField val s: Any,
    @JvmField val A: Any,
) : Runnable, TwoFingerTapListener, a_2 {
    override fun onTwoFingerTap(touchCenterPoint: Point2D) {
        val mapView = s as MapView
        val navigationMap = A as NavigationMap
        val geoCoordinates = mapView.viewToGeoCoordinates(touchCenterPoint)
        Logger.i("Default zooming in is disabled. TwoFingerTap at: $geoCoordinates")
        val zoomAnimator = navigationMap.gestureMapAnimator
        // The centre is set before animateZoom so the zoom is anchored at the tapped point.
        zoomAnimator.center = touchCenterPoint
        zoomAnimator.animateZoom(false)
        navigationMap.setMode(CameraMode.FREE)
    }
    override fun run() {
        when (f) {
            0 -> LocationEngine.e(s as LocationEngine, A as ArrayList<*>)
            else -> sdk.pendo.io.q8.b_2.i(s as sdk.pendo.io.q8.b_2, A as GuideModel)
        }
    }
}

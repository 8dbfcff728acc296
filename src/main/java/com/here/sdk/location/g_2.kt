/*
 * Holds two untyped values and reads them according to the interface being called. On a tap they
 * are read as a map view and a navigation map. When run they are read as a LocationEngine and a
 * list and passed to LocationEngine.a.
 */
package com.here.sdk.location

import com.here.sdk.core.Point2D
import com.here.sdk.core.threading.Runnable
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.MapView
import app.logging.Logger2 as Logger
import app.navigation.CameraMode
import app.navigation.NavigationMap

class g_2(@JvmField val f: Any, @JvmField val s: Any) : Runnable, TapListener {
    override fun onTap(touchPoint: Point2D) {
        val mapView = f as MapView
        val navigationMap = s as NavigationMap
        val geoCoordinates = mapView.viewToGeoCoordinates(touchPoint)
        Logger.i("Tap at: $geoCoordinates")
        // Any tap switches the camera to free mode. The geo coordinate is only logged.
        navigationMap.setMode(CameraMode.FREE)
    }
    override fun run() {
        LocationEngine.a(f as LocationEngine, s as ArrayList<*>)
    }
}

/*
 * Closed set of camera steps: zoom, centre position, fit to bounds with optional padding, and
 * rotation given as bearing plus tilt.
 */
package app.maps2

import app.map.state.GeoBox2
import app.map.state.GeoLatLng

sealed class MapCameraUpdate2 {
    data class ZoomUpdate(val zoom: Double) : MapCameraUpdate2()
    data class PositionUpdate(val position: GeoLatLng) : MapCameraUpdate2()
    data class BoundsUpdate(val bounds: GeoBox2, val padding: GCCameraUpdatePaddingPercent?) : MapCameraUpdate2()
    data class RotateUpdate(val bearing: Double, val tilt: Double) : MapCameraUpdate2()
}

/*
 * Suspend action that emits a slow camera move to a marker's position at a zoom of at least 15.5
 * that also never zooms out: a stored zoom of 12 gives 15.5, and 17 stays 17.
 */
package app.maps

import app.map.marker.Marker
import app.map.state.googleLatLngToGeoLatLng
import app.maps2.CameraAnimationTiming
import app.maps2.fromPositionAndZoom
import kotlin.math.max

class MoveToMarker(private val owner : MapHandler2,private val target: Marker) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.events.emit(
            fromPositionAndZoom(
                target.latLng.googleLatLngToGeoLatLng(),
                zoom = max(owner.settings.zoom, 15.5f).toDouble(),
                speed = CameraAnimationTiming.SLOW
            ))
    }
}

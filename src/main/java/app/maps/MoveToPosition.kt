/*
 * Same camera move as MoveToMarker, but the target is already a GeoLatLng, so no conversion is
 * needed; a stored zoom below 15.5 is raised to 15.5.
 */
package app.maps

import app.map.state.GeoLatLng
import app.maps2.CameraAnimationTiming
import app.maps2.fromPositionAndZoom
import kotlin.math.max

class MoveToPosition(private val owner : MapHandler2,private val target: GeoLatLng) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.events.emit(
            fromPositionAndZoom(
            target,
            zoom = max(owner.settings.zoom, 15.5f).toDouble(),
            speed = CameraAnimationTiming.SLOW
        ))
    }
}

package app.maps

import app.maps2.CameraAnimationTiming
import app.maps2.fromBounds
import app.map.state.googleLatLngToGeoLatLng

class MoveMapToAnnotations(private val owner : MapHandler2) {
    suspend fun run() {
        // Frames the box that computeBounds returns. emit suspends while the events buffer is
        // full.
        owner.events.emit(
            fromBounds(owner
                .annotationRepo
                .computeBounds { annotations -> annotations.map { it.googleLatLng.googleLatLngToGeoLatLng() } },
                speed = CameraAnimationTiming.SLOW
            ))
    }
}

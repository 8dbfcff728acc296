/*
 * Emits a slow camera move that fits the bounds computed by annotationRepo; emit can suspend while
 * the handler's events buffer is full.
 */
package app.maps

import app.maps2.CameraAnimationTiming
import app.maps2.fromBounds

class MoveMapToAnnotations(private val owner : MapHandler2) {
    suspend fun run() {
        owner.events.emit(
            fromBounds(owner
                .annotationRepo
                .computeBounds(),
                speed = CameraAnimationTiming.SLOW
            ))
    }
}

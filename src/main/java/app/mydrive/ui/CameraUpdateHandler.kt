/*
 * Applies a camera update: immediate timing jumps the camera at once, any other timing animates
 * it, and each path logs which one ran.
 */
package app.mydrive.ui

import app.maps2.CameraAnimationTiming
import app.maps2.CameraUpdateEvents
import app.logging.Logger2 as Logger
import galroro.CameraController

suspend fun CameraUpdateHandler(cameraController: CameraController, cameraUpdateEvents: CameraUpdateEvents) {
    try {
        if (cameraUpdateEvents.animationSpeed == CameraAnimationTiming.IMMEDIATE) {
            cameraController.applyUpdates(cameraUpdateEvents)
            Logger.info("Moving camera")
        } else {
            CameraController.animateTo(cameraController, cameraUpdateEvents)
            Logger.info("Animating camera")
        }
    } catch (e: Exception) {
        // Exceptions from either path are logged, not rethrown.
        Logger.error(e, "Error updating map camera")
    }
}

package app.maps

import app.maps2.GCCameraUpdateEvents

/**
 * Passes the camera event through, ignoring the second flag.
 */
class CameraEventsCoroutine : suspend (GCCameraUpdateEvents?, Boolean) -> GCCameraUpdateEvents? {

    /**
     * Returns the event unchanged, null included; movedByUser has no effect.
     */
    override suspend fun invoke(event: GCCameraUpdateEvents?, movedByUser: Boolean): GCCameraUpdateEvents? {
        return event
    }
}

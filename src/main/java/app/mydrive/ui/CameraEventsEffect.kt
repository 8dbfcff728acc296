package app.mydrive.ui

import app.maps2.CameraUpdateEvents

/**
 * Combines a camera update with the map's flag and keeps only the update.
 */
suspend fun CameraEventsEffect(cameraUpdate: CameraUpdateEvents, mapLoaded: Boolean): CameraUpdateEvents =
    cameraUpdate

package app.mydrive.ui

import cameraupdate.CameraUpdateEvents

/**
 * Combines a camera update with the map's flag and keeps only the update.
 */
suspend fun CameraEventsEffect(cameraUpdate: CameraUpdateEvents, mapLoaded: Boolean): CameraUpdateEvents =
    cameraUpdate

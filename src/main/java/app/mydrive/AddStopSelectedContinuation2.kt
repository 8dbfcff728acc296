package app.mydrive

import app.map.state.stopToGeoLatLng

/**
 * Logs whether the dropped pin resolved to a street address, shows the stop on the map
 * and finishes adding the stop.
 */
internal suspend fun MyDriveViewModel.addStopSelectedContinuation2() {
    val newStop = stopCache.stop
    if (newStop != null) {
        // A null or empty recipientStreet counts as a failed drop and is logged as an error.
        val hasAddress = newStop.recipientStreet?.isNotEmpty() == true
        if (hasAddress) {
            messageBus.logEvent("my_drive_drop_pin_success")
        } else {
            messageBus.logEvent("my_drive_drop_pin_error")
        }
        sheetActions.post(MyDriveViewModel.SheetActionHandler(true, true))
        showStopOnMap(newStop.stopToGeoLatLng())
    }
    // Runs even when no stop is cached, so the add flow always ends.
    finishAddStop()
}

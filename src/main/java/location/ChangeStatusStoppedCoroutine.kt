package location

/**
 * Records a stopped transition under its own counter, then stops drive time.
 */
internal suspend fun LocationManager2.changeStatusStopped() {
    vehicleProfile.value.logEvent("location_manager_stopped_drive_time")
    networkMonitor.value.stopDriveTime()
}

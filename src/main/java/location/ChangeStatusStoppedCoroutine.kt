package location

/**
 * Records a stopped transition under its own counter, then reloads the monitor settings.
 */
internal suspend fun LocationManager2.changeStatusStopped() {
    vehicleProfile.value.increment("location_manager_stopped_drive_time")
    networkMonitor.value.loadSettings()
}

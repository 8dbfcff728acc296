package location

/**
 * Records a started transition under its own counter, then starts drive time while a shift is running.
 */
internal suspend fun LocationManager2.changeStatusStarted() {
    vehicleProfile.value.logEvent("location_manager_started_drive_time")
    networkMonitor.value.refreshManifestIfListening()
}

package location

/**
 * Records a started transition under its own counter, then loads the manifest columns.
 */
internal suspend fun LocationManager2.changeStatusStarted() {
    vehicleProfile.value.increment("location_manager_started_drive_time")
    networkMonitor.value.loadManifestColumns()
}

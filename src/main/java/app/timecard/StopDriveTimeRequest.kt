/*
 * Binds a drive-time id to the manager's service so stopping it becomes a plain call.
 */
package app.timecard

class StopDriveTimeRequest(
    private val manager: DriveTimeManager,
    private val driveTimeId: Long
) {
    /**
     * Each invocation repeats the service call with the id fixed at construction.
     */
    suspend operator fun invoke() = manager.apiService.stopDriveTime(driveTimeId)
}

/*
 * Starts and stops a driver's drive time on the API and keeps a local flag, so a repeated start or
 * stop sends nothing. driver must be set first. A successful call flips driveTimeRunning and
 * refreshes the driver logs. A failed call leaves the flag unchanged, so the same call can be
 * retried.
 */
package app.timecard

import app.announcements.CachedRepository
import app.api2.apiCall
import timber.log.Timber
import app.repo.DriverRepo
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.Driver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DriveTimeManager : KoinComponent {
    val apiService: TalsaTroApiService by inject()
    private val driverLogs: DriverRepo by inject()
    var driveTimeRunning = false
    var driver: Driver? = null

    suspend fun startDriveTime() {
        // Without a driver id, no request is sent.
        val driverId = driver?.driverId ?: return
        if (driveTimeRunning) return

        val res = apiCall { apiService.startDriveTime(driverId) }
        if (res.isSuccessful) {
            driveTimeRunning = true
            driverLogs.refresh()
            Timber.i("Started drive time")
        }
    }

    suspend fun stopDriveTime() {
        val driverId = driver?.driverId ?: return
        if (!driveTimeRunning) return

        val res = apiCall { apiService.stopDriveTime(driverId) }
        if (res.isSuccessful) {
            driveTimeRunning = false
            driverLogs.refresh()
            Timber.i("Stopped drive time")
        }
    }
}

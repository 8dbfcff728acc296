package app.manager

import app.api2.midnight
import app.repo.UserRepository
import com.talsatro.base.api.models.DriverEventLog
import com.talsatro.base.api.models.DriverEventLogDao
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.base.config.CoroutineConfig
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

class DriverLogManager(
    val coroutineConfig: CoroutineConfig,
    val prefs: UserRepository,
    val dao: DriverEventLogDao
) {

    suspend fun fetchTodaysLogs(): List<DriverEventLog> {
        val driverId = prefs.driverId
        // Today's local date at midnight is converted to epoch millis in the device zone.
        val date = LocalDate.now().atTime(midnight)
        val milli = date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val logs = dao.getTodaysLog(driverId, milli)
        return logs
    }

    fun logEvent(driverEventType: DriverEventType) {
        // Runs asynchronously on IO, so logEvent returns before anything is stored.
        coroutineConfig.applicationLaunchOnIO {
            var eventType: DriverEventType? = driverEventType
            val driverId = prefs.driverId
            when (driverEventType) {
                DriverEventType.STOP_COMPLETED -> {
                    // Logged when a driver completes a stop
                    // Loop through today's logs
                    val todaysLog = fetchTodaysLogs()

                    // If the first completed stop is already logged, delete the latest stop completed time
                    if (todaysLog.any { it.driverEventType == DriverEventType.COMPLETED_FIRST_STOP }) {
                        // Keeps only one latest-stop row per day: the previous one is deleted
                        // before the new one is inserted. find removes only the first match.
                        todaysLog.find { it.driverEventType == DriverEventType.COMPLETED_LATEST_STOP }
                            ?.let { dao.delete(it) }
                        // Set the latest completed stop
                        eventType = DriverEventType.COMPLETED_LATEST_STOP
                    } else {
                        // Set the first completed stop
                        eventType = DriverEventType.COMPLETED_FIRST_STOP
                    }
                }

                DriverEventType.BEGAN_TRAINING -> {// Check if we've logged begin training today
                    val todaysLog = fetchTodaysLogs()
                    if (todaysLog.any { it.driverEventType == DriverEventType.BEGAN_TRAINING }) {
                        // A null type skips the insert below, so training is logged at most once
                        // per day.
                        eventType = null
                    }
                    // No log, log the event
                }

                else -> {} // No special logic, log event
            }
            eventType?.let {
                val log = DriverEventLog(0L, driverId, it)
                timber.log.Timber.d("DRIVER TIME EVENT -> ${it.name} ${log.time.toLocalDateTime()}")
                dao.insert(log)
            }
        }
    }
}

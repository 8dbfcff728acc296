/*
 * Derives a DriveStatus from successive GeofenceResult fixes, while a coroutine keeps
 * stopTimeThreshold in step with the customer repo. checkDriving compares each fix with the
 * stopStart anchor and records the timestamps of fixes that lie farther than 12 from it. Once
 * those timestamps span 3 seconds, it sets DRIVING and clears stopStart. evaluateStops grades how
 * long ago stopStart began and clears the recorded timestamps. It therefore needs stopStart to be
 * non-null, and the shown code never assigns one.
 */
package location.provider

import com.talsatro.base.api.models.Customer
import com.talsatro.base.config.CoroutineConfig
import extensions.distanceBetween
import app.dao.GeofenceResult
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.flow.catch
import timber.log.Timber
import app.repo.DatabaseRepo
import app.location.here.SpeedLimitDetector
import location.DriveStatus

class VehicleStatusProvider(
        config: CoroutineConfig,
        repo: DatabaseRepo<Customer>,
        val speedLimitDetector: SpeedLimitDetector,
) {
    /**
     * Seconds before STOPPED applies; 15 until the repo first emits.
     */
    private var stopTimeThreshold = 15
    var lastLocation: GeofenceResult? = null
    var stopStart: Pair<GeofenceResult, OffsetDateTime>? = null;
    val stoppedLocations = arrayListOf<OffsetDateTime>();
    var drivingStatus: DriveStatus = DriveStatus.UNKNOWN;

    companion object {
        /**
         * 20 minutes, that is 1200 seconds.
         */
        val STOP_THRESHOLD_SECONDS = TimeUnit.MINUTES.toSeconds(20)
    }

    init {
        config.applicationLaunchOnIO {
            repo
                .listenToRepo(true)
                .catch { Timber.e(it) }
                .collect {
                    val customer = (it.data as Customer?)
                    // A null customer or threshold gives 10, not the initial 15.
                    stopTimeThreshold = customer?.stopTimeThreshold ?: 10
                }
        }
    }

    fun evaluateStops() {
        // Requires stopStart to be set; checkDriving() nulls it when driving starts.
        val diff = abs(ChronoUnit.SECONDS.between(stopStart!!.second, OffsetDateTime.now()))
        // Longest span is tested first: 1300 s gives COMPLETELY_STOPPED, 300 s gives LONG_STOP,
        // and a span below stopTimeThreshold keeps the current status.
        drivingStatus = when {
            diff >= STOP_THRESHOLD_SECONDS -> DriveStatus.COMPLETELY_STOPPED;
            diff >= 120 -> DriveStatus.LONG_STOP;
            diff >= stopTimeThreshold -> DriveStatus.STOPPED;
            else -> drivingStatus
        }
        // Clearing restarts the movement window, so a fresh 3 s of far fixes is needed after each
        // evaluation.
        stoppedLocations.clear();
    }

    fun checkDriving(location: GeofenceResult, other: Pair<GeofenceResult, OffsetDateTime>) {
        // Distance is measured from the stop's anchor fix, not from the previous fix.
        if (distanceBetween(location.latLng, other.first.latLng) > 12.0f) {
            stoppedLocations.add(location.timestamp);
        }
        if (stoppedLocations.isNotEmpty()) {
            // Span from the first to the last recorded timestamp plus 1 ms. For example, 0 ms and
            // 2999 ms give 3000, which switches to DRIVING; abs tolerates out-of-order timestamps.
            if (abs(ChronoUnit.MILLIS.between(stoppedLocations.first(), stoppedLocations.last())) + 1 >= 3000) {
                drivingStatus = DriveStatus.DRIVING;
                stoppedLocations.clear();
                stopStart = null;
            }
        }
    }
}

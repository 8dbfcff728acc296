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
import app.logging.Logger2
import app.repo.DatabaseRepo
import repository.listenToRepoImpl
import app.location.here.SpeedLimitDetector
import location.GeofenceState

class VehicleStatusProvider(
        config: CoroutineConfig,
        repo: DatabaseRepo,
        private val speedLimitDetector: SpeedLimitDetector,
) {
    /**
     * Seconds; 15 until customer data arrives, then the customer's value or 10.
     */
    private var stopTimeThreshold = 15
    private var lastLocation: GeofenceResult? = null
    private var lastLocationTime: Pair<GeofenceResult, OffsetDateTime>? = null;
    private val recentTimes = arrayListOf<OffsetDateTime>();
    private var status: GeofenceState = GeofenceState.UNKNOWN;

    companion object {
        val STOP_THRESHOLD_SECONDS = TimeUnit.MINUTES.toSeconds(20)
    }

    init {
        config.applicationLaunchOnIO {
            repo
                .listenToRepoImpl(true)
                .catch { Logger2.error(it) }
                .collect {
                    val customer = (it.data as Customer?)
                    stopTimeThreshold = customer?.stopTimeThreshold ?: 10
                }
        }
    }

    fun evaluateStops() {
        // Requires lastLocationTime to be set; checkDriving() nulls it when driving starts.
        val diff = abs(ChronoUnit.SECONDS.between(lastLocationTime!!.second, OffsetDateTime.now()))
        // Longest threshold first: 1200 s gives COMPLETELY_STOPPED, 120 s LONG_STOP, then
        // stopTimeThreshold. For example, 300 s gives LONG_STOP; below all thresholds the status
        // is kept.
        status = when {
            diff >= STOP_THRESHOLD_SECONDS -> GeofenceState.COMPLETELY_STOPPED;
            diff >= 120 -> GeofenceState.LONG_STOP;
            diff >= stopTimeThreshold -> GeofenceState.STOPPED;
            else -> status
        }
        // Movement samples are cleared whatever the result.
        recentTimes.clear();
    }

    fun checkDriving(location: GeofenceResult, other: Pair<GeofenceResult, OffsetDateTime>) {
        if (distanceBetween(location.position, other.first.position) > 12.0f) {
            recentTimes.add(location.generatedAt);
        }
        if (recentTimes.isNotEmpty()) {
            // Span from first to last move plus 1 must reach 3000 ms, so moves at 0 and 2999 ms
            // qualify; a single sample gives 1.
            if (abs(ChronoUnit.MILLIS.between(recentTimes.first(), recentTimes.last())) + 1 >= 3000) {
                status = GeofenceState.DRIVING;
                recentTimes.clear();
                lastLocationTime = null;
            }
        }
    }
}

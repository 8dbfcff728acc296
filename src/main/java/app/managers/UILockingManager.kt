package app.managers

import android.os.SystemClock
import app.announcements.PaginatedSuccess
import app.announcements.CachedRepository
import app.logging.Logger2 as Logger
import app.manager.TimeUtilsKt
import app.repo.CustomerRepo
import app.repo.DriverRepo
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.Driver
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import location.LocationManager2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Monitors whether the driver is moving faster than the configured speed
 * and temporarily disables the UI while they are.
 */

class UiLockingManager : KoinComponent {

    /** True if the UI is locked due to rapid movement. */
    val lockedFlow = MutableStateFlow(false)

    private val settings by inject<LocationManager2>()

    private val customerRepo by inject<CustomerRepo>()
    private val driverRepo by inject<DriverRepo>()
    private val coroutineConfig by inject<CoroutineConfig>()
    private val timeSource by inject<TimeUtilsKt>()
    var uiLockJobHandle: Job? = null
    private var lastCheckTime = 0L // the most recent time that the code checked how fast the user was moving.
    private var locked: Boolean = false
    private var lockEvents: Int = 0 // Number of lock events since the speed last dropped below the threshold.
    private var lockCount: Int = 0 // Number of UI events allowed in the current burst.

    private var lockingEnabled: Boolean = true

    var uiLockJob: Job? = null

    /** This speed must be reached for locks to take effect. */
    private var speedThreshold = 5L

    /**
     * Returns false while UI events should be blocked because the user is moving at or above the configured locking speed, true otherwise.
     */
    @Synchronized
    fun isUIEventAllowed(): Boolean {
        if (!lockingEnabled) return true

        // Measured before lastCheckTime is refreshed. While locked, lastCheckTime is frozen, so
        // this counts from the last unlocked check.
        val timeSinceLastCheckMs = SystemClock.elapsedRealtime() - lastCheckTime
        if(!locked) {
            lastCheckTime = SystemClock.elapsedRealtime()
        }
        // Dropping below the threshold clears every counter and unlocks at once.
        if(settings.lastDistance < speedThreshold) {
            lockEvents = 0
            lockCount = 0
            locked = false
            return true
        }

        // While unlocked, a gap over 3000 ms restarts the burst at 1. Otherwise events are allowed
        // until lockCount reaches 8, and the next quick event locks.
        if(!locked && (timeSinceLastCheckMs > 3000L || lockCount < 8)) {
            if(timeSinceLastCheckMs > 3000L) {
                lockCount = 1
                return true
            } else {
                lockCount++
            }
            return true
        } else if(locked && timeSinceLastCheckMs > 3000L) {
            locked = false
            lockCount = 1
            return true
        } else if(locked && timeSinceLastCheckMs <= 3000L) {
            return false
        } else {
            locked = true
            lockEvents++
            lockedFlow.value = true

            // Schedule unlocking after a delay.
            uiLockJobHandle?.cancel()
            uiLockJobHandle = null
            uiLockJobHandle = coroutineConfig.applicationLaunchOnIO {

                // Stay locked for up to 3 seconds or until the speed drops to the threshold,
                // whichever comes first.
                var lockedTime = 0L
                // Waits at most 30 × 100 ms = 3000 ms, or less once lastDistance falls to the
                // threshold or below.
                while (lockedTime < 3000L && settings.lastDistance > speedThreshold) {
                    delay(100L)
                    lockedTime += 100L
                }
                val jobContext = currentCoroutineContext()
                synchronized(this@UiLockingManager) {
                    if (jobContext.isActive) {
                        locked = false
                        lockedFlow.value = false
                    }
                }
            }

            Logger.log("UI locked ${lockEvents}")
            return false
        }

    }



    fun start() {
        // Follows the customer's threshold and the driver's setting in uiLockJob, so start()
        // returns at once and logout can cancel the collection.
        uiLockJob?.cancel()
        uiLockJob = coroutineConfig.applicationLaunchOnIO {
        val customerFlow = customerRepo.listenToRepo(true).cancellable()
        val driverFlow = driverRepo.createFlow(true)

        // collect() keeps uiLockJob running for as long as either flow keeps emitting.
        combine(customerFlow, driverFlow) { customerResource, driverResult ->

            (customerResource.data as Customer?)?.also { customer ->
                val customerThreshold = customer.uiLockSpeedThreshold
                // A customer threshold of 5 or less is ignored, and the current value stays.
                if(customerThreshold > 5L) {
                    speedThreshold = customerThreshold
                }
            }
            if (driverResult is PaginatedSuccess<*>) {
                // A null setting disables locking. Results other than PaginatedSuccess leave
                // lockingEnabled unchanged.
                lockingEnabled = (driverResult.data as Driver).lockUIWhenDriving ?: false
            }

        }.collect()
        }
    }


}

/*
 * Turns each successful route emission into today's open scheduled pickups, then checks them every
 * five seconds for an upcoming warning and an ended notice per stop. The route collector replaces
 * scheduledPickups wholesale, while the monitor loop reads it and writes notificationStates; both
 * hold the same mutex, so the loop never sees a half-built map. Events leave through
 * notificationEvents. Flags in notificationStates keep each notice to one per stop until stop
 * clears both maps and cancels the jobs.
 */
package app.managers

import app.api2.format
import app.logging.Logger2
import app.manager.NeedsRouteManager
import app.manager.TimeManager
import app.alrilio.repo.AlriLioRepo
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.ScheduledPickup
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class PickupMonitorManager : NeedsRouteManager<AlriLioAndStops, AlriLioRepo>() {

    private var flowJob: Job? = null
    private var monitorJob: Job? = null

    private val timeProvider: TimeManager by inject()

    private var scheduledPickups: MutableMap<Long, ScheduledPickup> = LinkedHashMap()
    val notificationStates = LinkedHashMap<Long, PickupNotificationState>()

    private val mutex = Mutex()

    /**
     * With five extra slots, tryEmit does not suspend; when a subscriber falls behind and the
     * buffer is full, the newest event is dropped.
     */
    val notificationEvents = MutableSharedFlow<PickupNotificationEvent>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    override fun createRoute(alriLioId: Long): AlriLioRepo {
        return get<AlriLioRepo> { parametersOf(alriLioId) }
    }

    override fun start() {
        super.start()

        flowJob = config.applicationLaunchOnIO {
            routeFlow
                .catch { Logger2.t(it) }
                .filter { alriLioAndStops -> alriLioAndStops.isSuccess }
                .collect { alriLioAndStops ->
                    mutex.withLock {
                        Logger2.i(timeProvider.currentDate().format("yyyy-MM-dd"))
                        // Keeps only stops that have a scheduled pickup, are not completed and
                        // fall on today's date, keyed by stop id.
                        scheduledPickups = alriLioAndStops.data!!.stops
                            .filter { stop ->
                                stop.scheduledPickup != null && !stop.isCompleted() &&
                                        stop.scheduledPickup!!.day == timeProvider.currentDate()
                            }
                            .associateBy({ stop -> stop.id }, { stop -> stop.scheduledPickup!! })
                            .toMutableMap()
                        Logger2.i(scheduledPickups.toString())
                    }
                }
        }

        monitorJob = config.applicationLaunchOnIO {
            while (isActive) {
                val now = timeProvider.currentDateTime().toLocalTime()

                mutex.withLock {
                    scheduledPickups.forEach { (stopId, pickup) ->
                        val state = notificationStates[stopId] ?: PickupNotificationState()

                        // A pickup missing either window bound gets no notices; return@forEach
                        // skips just this entry.
                        if (pickup.windowStart == null || pickup.windowEnd == null) return@forEach
                        val end = pickup.windowEnd!!

                        // At most one branch runs per tick. With windowEnd 14:00, a tick at 13:45
                        // sends UPCOMING, and a tick after 14:00 sends ENDED. A tick at exactly
                        // 14:00 matches neither branch. If the first check comes after the end,
                        // only ENDED is sent.
                        when {
                            // Warn during the last 30 minutes of the pickup window
                            !state.warningShown &&
                                    now.isAfter(end.minusMinutes(30)) &&
                                    now.isBefore(end) -> {
                                notifyEvent(stopId, PickupEventType.UPCOMING)
                                notificationStates[stopId] = state.copy(warningShown = true)
                            }

                            !state.endedShown && now.isAfter(end) -> {
                                notifyEvent(stopId, PickupEventType.ENDED)
                                notificationStates[stopId] = state.copy(endedShown = true)
                            }
                        }
                    }
                }

                // Notices can therefore arrive up to about five seconds after their threshold.
                delay(5_000)
            }
        }
    }

    private fun notifyEvent(
        stopId: Long,
        type: PickupEventType
    ) {
        Logger2.i("Notifying event $type for Stop=$stopId")
        notificationEvents.tryEmit(
            PickupNotificationEvent(
                stopId = stopId,
                type = type
            )
        )
    }

    override fun stop() {
        super.stop()
        flowJob?.cancel()
        monitorJob?.cancel()
        // Blocks until the lock is free, so both maps are empty before stop returns.
        runBlocking {
            mutex.withLock {
                notificationStates.clear()
                scheduledPickups.clear()
            }
        }
    }
}

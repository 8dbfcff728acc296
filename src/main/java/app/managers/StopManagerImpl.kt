/*
 * Watches the driver's current route and, each time its stops reload, picks out the not-completed
 * stops that are new or whose stop window changed, then emits a ShiftSummary of those the
 * configured alert level allows. start() waits for the required-task flow to reach NONE, follows
 * the route id from the driver record, and switches to a fresh AlriLioRepo flow whenever that id
 * changes. stopMap keeps the previous snapshot so each emission can be compared with it. The
 * ignore flag written by ignoreForDayPressed and ignoreRemoved affects only filter mode 3.
 */
package app.managers

import app.admin.toStopItem
import analytics.CompositeAnalyticsTracker
import app.api.NoRouteError
import app.logging.Logger2
import app.manager.RemoteConfigManager2
import app.manager.RouteController
import app.notifications2.EventBuffer
import app.notifications2.ShiftSummary
import app.preferences.PreferencesStoreA
import app.repo.DriverRepo
import app.repo.RepoResource
import app.repo.RouteIdFlow
import app.alrilio.repo.AlriLioRepo
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.Collections

class StopManagerImpl(
    private val config: CoroutineConfig,
    private val driverRepository: DriverRepo,
    private val stopStore: EventBuffer,
    private val preferences: PreferencesStoreA
) : RouteController, KoinComponent {

    private var job: Job? = null
    private var routeInfo: AlriLioRepo? = null
    /**
     * Ids in this set are never reported as new stops; selectRoute adds to it from the caller's
     * thread while the IO collector reads it, hence the synchronized wrapper.
     */
    private val handledStopIds = Collections.synchronizedSet(mutableSetOf<Long>())
    /**
     * Previous stop snapshot keyed by id; while it is empty no stop counts as new, so the first
     * load after a route change only seeds it.
     */
    private val stopMap = Collections.synchronizedMap(mutableMapOf<Long, Stop>())
    private val analytics: CompositeAnalyticsTracker by inject()
    private val routeSettings: RemoteConfigManager2 by inject()
    private val routeViewModel: RequiredTaskManager by inject()

    override suspend fun checkRoute(routeId: Long): Boolean {
        // trackedRouteIds holds strings, so the id is converted before the lookup.
        return preferences.trackedRouteIds.contains(routeId.toString())
    }

    override fun ignoreForDayPressed() {
        config.applicationLaunchOnIO {
            preferences.savePreference(IGNORE_PREF, true)
        }
    }

    override fun ignoreRemoved() {
        config.applicationLaunchOnIO {
            preferences.savePreference(IGNORE_PREF, false)
        }
    }

    override fun selectRoute(routeId: Long) {
        // The value lands in the same set the collector checks stop ids against, so a stop with
        // this id is then skipped.
        handledStopIds.add(routeId)
    }

    override fun start() {
        // Cancels any earlier collection so two collectors never diff against the same shared map.
        job?.cancel()
        job = config.applicationLaunchOnIO {
            // Suspends until the task flow emits NONE; first() returns on that first match.
            routeViewModel.taskFlow.filter { it == RequiredTaskManager.RequiredTask.NONE }.first()
            val routeFlow = driverRepository.driverDao.listenToDriverFromId(driverRepository.storage.driverId)
            // flatMapLatest drops the previous route's database flow when the id changes; -1 means
            // no route and yields a resource without data, which the collector ignores.
            RouteIdFlow(routeFlow).distinctUntilChanged().distinctUntilChanged().flatMapLatest {
                if (it != -1L) {
                    Logger2.i("Resetting route info")
                    handledStopIds.clear()
                    stopMap.clear()
                    // The repository is resolved from Koin on the main dispatcher with the route
                    // id as its parameter.
                    val dbFlow = withContext(Dispatchers.Main) { get<AlriLioRepo> { parametersOf(it) } }
                    routeInfo = dbFlow
                    routeInfo!!.dbFlow()
                } else {
                    flowOf(RepoResource(error = NoRouteError()))
                }
            }.collect { resource ->
                val allStops = resource.data?.stops ?: return@collect
                // An empty stop list returns before the snapshot is replaced, so the old baseline
                // survives it.
                if (allStops.isEmpty()) return@collect
                //On first load we seed the map with the current stops.
                if (stopMap.isNotEmpty()) {
                    val zeroSequenceCommitWindow = ArrayList<Stop>()
                    for (stop in allStops) {
                        if (!stop.isCompleted()) {
                            val hasId = stop.id > 0
                            val alreadyHandled = handledStopIds.contains(stop.id)
                            val known = stopMap.containsKey(stop.id)
                            val windowChanged = stopMap[stop.id]?.let { it.stopWindow != stop.stopWindow } ?: false
                            // Example: stop 42 with a positive id, not handled and absent from
                            // stopMap is collected; stop 7 already known with an unchanged window
                            // is not; any id of 0 or below is always skipped.
                            if (hasId && !alreadyHandled && (!known || windowChanged)) {
                                zeroSequenceCommitWindow.add(stop)
                                // Stores the stop id under a key equal to its own id string.
                                preferences.savePreference(stop.id.toString(), stop.id)
                                // A window takes precedence when naming the analytics event.
                                val event = when {
                                    stop.hasWindow && stop.isNotSequenced -> "new_stop_detected_with_zero_and_commit"
                                    stop.hasWindow -> "new_stop_detected_with_commit"
                                    stop.isNotSequenced -> "new_stop_detected_with_zero_sequence"
                                    else -> "new_stop_detected_with_zero_sequence"
                                }
                                analytics.logNamedEvent(event)
                            }
                        }
                    }
                    // The alert level is read once per emission, so a change applies from the next
                    // reload.
                    val filterMode = routeSettings.newStopAlertLevelState.first()
                    val ignoreNewStops = preferences.getBoolean(IGNORE_PREF)
                    // The configured mode decides which of the new stops are shown.
                    val stopsToShow = zeroSequenceCommitWindow.filter { stop ->
                        when (filterMode) {
                            1 -> stop.isPickupWithCommit
                            2 -> stop.hasWindow || stop.isPickupWithCommit
                            3 -> !ignoreNewStops || stop.isPickupWithCommit
                            4 -> true
                            else -> false
                        }
                    }
                    if (stopsToShow.isNotEmpty()) {
                        Logger2.d("Stops to show -> ${stopsToShow.joinToString(",") { "${it.id}, ${it.navigationSequence}, ${it.deliverBy}, ${it.deliverFrom}, ${it.isDelivery}" }}")
                        val newStopsToNotify = stopsToShow.map {
                            it.toStopItem()
                        }
                        // The last argument is true only in mode 3, the one tied to the ignore
                        // flag.
                        val message = ShiftSummary(
                            ArrayList(newStopsToNotify),
                            routeSettings.showNewStopReoptimize,
                            filterMode == 3
                        )
                        stopStore.events.tryEmit(message)
                        Logger2.d("New stops found ${newStopsToNotify.joinToString(",") { "${it.id}" }}")
                    }
                }
                // The snapshot is replaced with every stop, completed ones included, so the next
                // reload is compared against this one.
                stopMap.clear()
                allStops.forEach { stop ->
                    stopMap[stop.id] = stop
                }
            }
        }
    }

    override fun stop() {
        // Only cancels collection; stopMap and handledStopIds keep their contents until the next
        // route change.
        job?.cancel()
    }


    companion object {
        const val IGNORE_PREF = "ignore_new_stops_pref"
    }
}

/*
 * Turns the current day's routes and their decimal stats into Compose state and flows for the
 * all-routes map, and switches the map between every route and one focused route. The ConfigHolder
 * runs listenToRoutes, which combines the routes and stats repositories; every combined emission
 * caches the latest successful lists and calls handleData. handleData rebuilds the fleet totals,
 * one ActiveRouteState per route for routesFlow, and the focused route's state when that route is
 * still listed. focusRoute and removeFocus share focusJob, alriLioRepository, focusedStops and
 * activeRouteState, so each clears or replaces what the other set up.
 */
package app.maps2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.admin.ActiveRouteState
import app.admin.PackageStatusState
import app.admin.RouteProgressState
import app.admin.RoutesState
import app.admin.StopStatusState
import app.announcements.PaginatedResult
import app.announcements.CurrentDayRoutesRepo
import app.announcements.FailRepoRes
import app.announcements.AlriLioRepository
import app.announcements.RouteStatsRepo
import app.announcements.PaginatedSuccess
import app.api.NoRouteError
import com.talsatro.base.utils.extensions.createEventFlow
import app.manager.ManagedService
import app.manager.ConfigHolder
import app.manager.StopFilterManager
import app.manager.TimeProvider
import app.ui.compose2.RouteProgressBarState
import app.util.progressOf
import com.talsatro.base.api.models.CurrentRoute
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.AlriLioDecimalStat
import com.talsatro.base.api.models.AlriLioDecimalStatType
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.allStopsCount
import com.talsatro.base.api.models.completedStopCount
import com.talsatro.base.api.models.deliveredPackages
import com.talsatro.base.api.models.deliveryCommits
import com.talsatro.base.api.models.deliveryDeliveredStopCount
import com.talsatro.base.api.models.deliveryStopCount
import com.talsatro.base.api.models.exceptionPackages
import com.talsatro.base.api.models.impactedPackages
import com.talsatro.base.api.models.pickupCommits
import com.talsatro.base.api.models.pickupCompletedStopTotal
import com.talsatro.base.api.models.pickupPackagesCompleted
import com.talsatro.base.api.models.pickupStopCount
import com.talsatro.base.api.models.stopsPerHour
import com.talsatro.base.api.models.totalCommits
import com.talsatro.base.api.models.totalPackages
import com.talsatro.base.api.models.initials
import com.talsatro.base.api.models.isActive
import com.talsatro.base.api.models.sumTypeIntCombined
import com.talsatro.base.api.models.sumTypeIntDriver
import com.talsatro.base.config.CoroutineConfig
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import kotlin.math.min

/** Builds per-route and fleet-wide progress state for the all-routes map and handles focusing a single route. */
class RouteStateManager : KoinComponent, ManagedService {

    /**
     * Holds the focused route: focusRoute sets it, removeFocus clears it, and handleData swaps in
     * a rebuilt state when one has the same alriLioId, so the focused card shows fresh numbers.
     */
    val activeRouteState: MutableState<ActiveRouteState?> = mutableStateOf(null)
    val commitsState: MutableState<RouteProgressState?> = mutableStateOf(null)
    val completedState: MutableState<RouteProgressState?> = mutableStateOf(null)
    val statsState: MutableState<PackageStatusState?> = mutableStateOf(null)
    val progressState: MutableState<StopStatusState?> = mutableStateOf(null)
    /**
     * Starts with isLoading = true, and keeps that state until handleData emits its first built
     * route list.
     */
    val routesFlow = MutableStateFlow(RoutesState(isLoading = true))
    val stopMarkers: MutableSharedFlow<ImmutableList<Stop>> = createEventFlow()
    val mapEvents: MutableSharedFlow<Any> = createEventFlow()

    val coroutineConfig: CoroutineConfig by inject()
    val timeProvider: TimeProvider by inject()
    /**
     * Starts in DRIVERS; focusRoute emits ROUTE.
     */
    val mode = MutableStateFlow(ModeCallback.DRIVERS)
    val alriLioEvents: MutableSharedFlow<PaginatedResult<AlriLioAndStops>> = createEventFlow()
    val routeStatsRepo: RouteStatsRepo by inject()
    val stopFilterManager: StopFilterManager by inject()
    val currentRoutesRepo: CurrentDayRoutesRepo by inject()
    val mapSettingsRepo: MapSettingsRepo by inject()
    val context: Context by inject()

    override val holder = ConfigHolder { listenToRoutes() }

    /**
     * stats and currentRoutes keep the last successful result of each repository, so a failed
     * emission on one side still passes the other side's good data to handleData.
     */
    var stats: List<AlriLioDecimalStat> = emptyList()
    var currentRoutes: List<CurrentRoute> = emptyList()
    /**
     * Keyed by route.route, while focus matching in handleData uses alriLioId; the map is cleared
     * and refilled on every rebuild.
     */
    val routeStates = LinkedHashMap<Long, ActiveRouteState>()
    var focusJob: Job? = null
    var alriLioRepository: AlriLioRepository? = null
    var focusedStops: List<Stop> = emptyList()
    /**
     * -1L marks that no route is focused; removeFocus resets it to this value.
     */
    var focusedRouteId: Long = -1L

    private suspend fun listenToRoutes() {
        currentRoutesRepo.refresh()
        routeStatsRepo.refresh()
        // combine calls the lambda only after both flows have emitted at least once, then again on
        // every later emission from either one; collect() suspends for as long as the flows keep
        // running.
        combine(currentRoutesRepo.createFlow(), routeStatsRepo.createFlow()) { routesResult, statsResult ->
            if (routesResult is PaginatedSuccess) currentRoutes = routesResult.data.results
            // A failed result leaves the previous list in place, so stats that fail after a
            // success are reused with the new routes.
            if (statsResult is PaginatedSuccess) stats = statsResult.data.results
            handleData(stats, currentRoutes)
        }.collect()
    }

    /** Rebuilds the fleet totals and one [ActiveRouteState] per route from the latest stats. */
    private suspend fun handleData(stats: List<AlriLioDecimalStat>, routes: List<CurrentRoute>) {
        // The map is cleared first, so routes that left the list don't keep stale entries.
        routeStates.clear()

        val completedStopCount = stats.completedStopCount
        val allStopsCount = stats.allStopsCount
        val totalPackages = stats.totalPackages
        val deliveredPackages = stats.deliveredPackages
        val pickupPackagesCompleted = stats.pickupPackagesCompleted
        val exceptionPackages = stats.exceptionPackages
        val impactedPackages = stats.impactedPackages
        // Pending is what remains after delivered, exception and impacted packages: for example,
        // 100 total, 60 delivered, 5 exceptions and 3 impacted give 32 pending.
        statsState.value = PackageStatusState(
            totalPackages = totalPackages,
            totalDelivered = deliveredPackages,
            pickedUp = pickupPackagesCompleted,
            pending = totalPackages - deliveredPackages - exceptionPackages - impactedPackages,
            exceptions = exceptionPackages,
            impacts = impactedPackages,
        )

        val deliveryStopCount = stats.deliveryStopCount
        val deliveryDeliveredStopCount = stats.deliveryDeliveredStopCount
        val pickupStopCount = stats.pickupStopCount
        val pickupCompletedStopTotal = stats.pickupCompletedStopTotal
        // Whatever progressOf returns is capped at 1.0f, so a count above its total still draws a
        // full bar at most.
        val deliveryProgress = min(progressOf(deliveryDeliveredStopCount, deliveryStopCount), 1.0f)
        val pickupProgress = min(progressOf(pickupCompletedStopTotal, pickupStopCount), 1.0f)
        progressState.value = StopStatusState(
            completedStopCount,
            allStopsCount,
            deliveryDeliveredStopCount,
            deliveryStopCount,
            pickupCompletedStopTotal,
            pickupStopCount,
            deliveryProgress,
            pickupProgress
        )

        // The card shows total commits, followed by pickup and delivery commits paired with 1 and
        // 2.
        commitsState.value = RouteProgressState(
            type = "Commits",
            progressText = stats.totalCommits.toString(),
            otherText = listOf(
                stats.pickupCommits.toString() to 1,
                stats.deliveryCommits.toString() to 2
            )
        )

        // Routes whose every stop is done
        var completedRoutes = 0
        // Stats are keyed by alriLioId and looked up by route.id. A route with no stats gets an
        // empty list, which shows "N/A" for stops and packages.
        val statsByRoute = stats.groupBy { it.alriLioId }
        val builder = persistentListOf<ActiveRouteState>().builder()
        // Routes are listed by name; sortedBy puts null names, shown as "???", ahead of the named
        // ones.
        for (route in routes.sortedBy { it.routeName }) {
            val driver = route.driver
            val routeStats = statsByRoute[route.id] ?: emptyList()
            val routeAllStops = routeStats.allStopsCount
            val routeCompletedStops = routeStats.completedStopCount
            // A route counts as completed only when it has stops and all of them are done: 8/8
            // counts, but 0/0 and 7/8 do not.
            if (routeAllStops > 0 && routeCompletedStops == routeAllStops) {
                completedRoutes++
            }
            // The total uses the driver sum of PACKAGES_DELIVERY_TOTAL, while the delivered count
            // uses the combined sum of PACKAGES_DELIVERED.
            val routeTotalPackages = routeStats.sumTypeIntDriver(AlriLioDecimalStatType.PACKAGES_DELIVERY_TOTAL)
            val routeDeliveredPackages = routeStats.sumTypeIntCombined(AlriLioDecimalStatType.PACKAGES_DELIVERED)
            // With no stops the card shows "N/A" instead of "0/0"; for example, 3 of 12 stops
            // shows "3/12".
            val stopsText = when (routeAllStops > 0) {
                true -> "$routeCompletedStops/$routeAllStops"
                false -> "N/A"
            }
            val stopsProgress = min(progressOf(routeCompletedStops, routeAllStops), 1.0f)
            val packagesText = when (routeTotalPackages > 0) {
                true -> "$routeDeliveredPackages/$routeTotalPackages"
                false -> "N/A"
            }
            val packagesProgress = min(progressOf(routeDeliveredPackages, routeTotalPackages), 1.0f)
            val routeExceptionPackages = routeStats.exceptionPackages
            routeStats.impactedPackages
            val stopsPerHour = routeStats.stopsPerHour
            // Both isActive and the threshold below read timeProvider.now(); the last-seen time
            // and the ten-minute threshold are only logged at verbose level and don't change the
            // state.
            val active = driver.isActive(timeProvider.now())
            val lastSeen = driver?.lastLocation?.dt
            val threshold = timeProvider.now().minusMinutes(10L)
            timber.log.Timber.v("$lastSeen vs $threshold")

            // The route's progress bar gets only the packages progress, with its other two values
            // set to 0.0f.
            val state = ActiveRouteState(
                routeId = route.route,
                alriLioId = route.id,
                routeName = route.routeName ?: "???",
                hasDriver = driver != null,
                driverName = driver?.driverName ?: "None",
                driverId = driver?.driverId,
                driverUserId = driver?.user?.userId,
                vehicleName = driver?.lastLocation?.vehicle,
                stopsProgressText = stopsText,
                stopsProgress = stopsProgress,
                packagesProgressText = packagesText,
                packagesProgress = packagesProgress,
                exceptions = routeExceptionPackages,
                routeProgressState = RouteProgressBarState(packagesProgress, 0.0f, 0.0f),
                stopsPerHourText = when (stopsPerHour > 0) {
                    // A route with zero stops per hour shows "N/A".
                    true -> "$stopsPerHour stops/h"
                    false -> "N/A"
                },
                isOnline = active,
                driverLastLocation = driver?.lastLocation,
                initials = driver.initials(),
            )
            // If the focused route is rebuilt, its new state replaces the old one, so focused
            // details follow the same refresh as the list.
            val focused = activeRouteState.value
            if (focused != null && focused.alriLioId == route.id) {
                activeRouteState.value = state
            }
            routeStates[route.route] = state
            builder.add(state)
        }
        // The whole list is emitted at once, after every route has been built.
        routesFlow.emit(RoutesState(routes = builder.build()))

        // For example, 3 finished routes out of 12 gives "3 / 12"; a route list with no stats
        // gives "0 / 12".
        completedState.value = RouteProgressState(
            progressText = "$completedRoutes / ${routes.size}",
            otherText = listOf("Completed" to null)
        )
    }

    /** Shows a single route and forwards its stops to [alriLioEvents]. */
    fun focusRoute(activeRouteState: ActiveRouteState) {
        // The previous focus job is cancelled first, so results from the old route's repository
        // stop reaching alriLioEvents.
        focusJob?.cancel()
        // this. is needed because the parameter has the same name as the property.
        this.activeRouteState.value = activeRouteState
        // Koin builds a repository for this route from the route state passed as its parameter,
        // and the manager keeps that repository while the route is focused.
        alriLioRepository = get<AlriLioRepository> { parametersOf(activeRouteState) }.also { repository ->
            focusJob = coroutineConfig.launchOnIO {
                // mode is switched to ROUTE in its own coroutine, apart from the stop collection
                // below.
                val newMode = ModeCallback.ROUTE
                coroutineConfig.launchOnIO { mode.emit(newMode) }
                repository.createFlow().collect { result ->
                    if (result is PaginatedSuccess) {
                        // Only a success replaces focusedStops, but every result, failed ones
                        // included, is forwarded to alriLioEvents.
                        focusedStops = result.data.stops
                    }
                    alriLioEvents.emit(result)
                }
            }
        }
    }

    /**
     * Resets all focus state, cancels the stop collection and puts the stop filters back to their
     * default config.
     */
    fun removeFocus() {
        activeRouteState.value = null
        focusedRouteId = -1L
        alriLioRepository = null
        focusedStops = emptyList()
        focusJob?.cancel()
        stopFilterManager.updateFilters(stopFilterManager.defaultConfig)
        // The emits run in a launched coroutine because removeFocus is not a suspend function.
        coroutineConfig.launchOnIO {
            // An empty marker list clears the route's stops from the map. The FailedResult with
            // NoRouteError tells alriLioEvents listeners that no route is focused.
            stopMarkers.emit(persistentListOf())
            alriLioEvents.emit(FailRepoRes(NoRouteError()))
        }
    }
}

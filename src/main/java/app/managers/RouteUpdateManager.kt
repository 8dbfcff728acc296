/*
 * Decides whether the driver's current route must be fetched again and, when it must, runs up to
 * three fetches and reports the outcome. handleRouteUpdate first refreshes the driver and drops
 * the request unless the stored id matches the driver's current route. handleRoute then refuses
 * the request while an update is running, within five seconds of the last success, or when the
 * event is older than that success. The shared state is updateInProgress and lastUpdate.
 * UpdateResult tells callers whether the route changed and whether a related notification may be
 * marked read.
 */
package app.managers

import app.announcements.PaginatedSuccess
import app.ScreenState
import app.logging.Logger2
import app.manager.ConfigHolder
import app.manager.ManagedService
import app.manager.TimeProvider
import app.notifications2.NotificationHelper
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.collectAll
import app.support3.EventBus
import errors.TransferErrors
import com.talsatro.base.api.models.Driver
import kotlinx.coroutines.flow.filterIsInstance
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.time.OffsetDateTime

class RouteUpdateManager(private val eventBus: NotificationHelper, private val repository: DriverRepo) : KoinComponent, ManagedService{

    /**
     * Set just before the fetches and cleared after them, so a request arriving in between is
     * skipped rather than queued.
     */
    private var updateInProgress = false

    private val stopUpdateHandler by lazy {
        get<StopUpdateHandler>()
    }

    private val alriLioHandler by lazy {
        get<WindowAlarmFactory>()
    }

    private val routeRefresh by lazy {
        get<SessionFactory>()
    }

    private val timeProvider by lazy {
        get<TimeProvider>()
    }

    private val driverService by lazy {
        get<EventBus>()
    }

    private val customerService by lazy {
        get<CustomerRepo>()
    }

    /**
     * Time of the last successful refresh; starting at MIN lets the first request pass both time
     * guards.
     */
    private var lastUpdate: OffsetDateTime = OffsetDateTime.MIN



    /**
     * The service's work is to collect ScreenState events from the EventBus and pass each one to a
     * RouteUpdateCollector.
     */
    override val holder = ConfigHolder(block = {
        driverService.events.filterIsInstance<ScreenState>().collect(RouteUpdateCollector(this@RouteUpdateManager))
    })

    private val routeUpdateEventTypes = setOf<String>("route_day_optimized", "route_day_change")
    private val markReadEventTypes = setOf("route_day_optimized", "route_day_change", "route_day_change")

    override fun start() {
        super.start()
    }

    override fun stop() {
        super.stop()
    }

    suspend fun handleRouteUpdate(eventType: String, routeEvent: String, notification: Boolean, time: OffsetDateTime): UpdateResult {
        val routeId = repository.getAlriLioId()

        val result = repository.refresh()
        // A failed driver refresh returns shouldMarkReadIfNotification = false, so the
        // notification is kept and not treated as handled.
        if(result !is PaginatedSuccess<Driver>) {
            Logger2.warn("Unable to refresh driver, ignoring update")
            return UpdateResult(routeWasUpdated = false, shouldMarkReadIfNotification = false)
        }

        val driver = result.data

        // -1 stands for no current route, and the check below rejects it even if the stored id is
        // also -1.
        val shiftRouteId = driver.currentRoute?.routeId ?: -1L

        // ignore requests from drivers who aren't on route or drivers who are on a different route
        if(routeId != shiftRouteId || shiftRouteId == -1L) {
            return UpdateResult(routeWasUpdated = false, shouldMarkReadIfNotification = true)
        }

        return handleRoute(eventType, routeEvent, shiftRouteId, notification,time)
    }

    suspend fun handleRoute(eventType: String, routeEvent: String, routeId: Long, notification: Boolean, time: OffsetDateTime): UpdateResult {
        if(updateInProgress) {
            Logger2.info("Updating route in progress, skipping")
            return UpdateResult(routeWasUpdated = false, shouldMarkReadIfNotification = true)
        }

        // skip if the last update was less than five seconds ago
        if(timeProvider.now().minusSeconds(5).isBefore(lastUpdate)) {
            Logger2.info("Preventing update as too recent")
            return UpdateResult(routeWasUpdated = false, shouldMarkReadIfNotification = true)
        }

        // An event stamped before the last successful refresh is already covered by that refresh.
        if(lastUpdate.isAfter(time)) {
            Logger2.info("Preventing update as lastUpdate was done after notification time")
            return UpdateResult(routeWasUpdated = false, shouldMarkReadIfNotification = true)
        }


        updateInProgress = true

        Logger2.info("Refreshing route for event_type=${eventType} routeId=$routeId")

        // A null result counts as failure, and all three fetches run even if an earlier one
        // failed.
        val updateComplete = stopUpdateHandler.fetchRoute()?.isSuccess == true

        // Only events in routeUpdateEventTypes need this second fetch; all other events count it
        // as done.
        val alriLioUpdated = if(eventType !in routeUpdateEventTypes) {
                true
            } else {
                alriLioHandler.fetchRoute()?.isSuccess == true
            }


        // refresh POD info if required
        val customer = customerService.collectAll().data

        // Without a customer or with POD disabled, the third fetch is not needed and counts as
        // done.
        val refreshCustomerSuccess = if(customer == null || !customer.isPODEnabled()) {
            true
        } else {
            routeRefresh.fetchRoute()?.isSuccess == true
        }

        val success = (updateComplete && refreshCustomerSuccess && alriLioUpdated)

        var errorsResult = true
        // clearErrors runs only on failure, and its result decides whether a notification may
        // still be marked read.
        if(!success) {
            errorsResult = TransferErrors.clearErrors()
        }

        updateInProgress = false

        if(success) {
            // publish only if no notification was provided and the event type is one to be marked read
            val markRead = markReadEventTypes.contains(eventType)

            // Only success moves lastUpdate, so failed attempts do not start the five-second
            // window.
            lastUpdate = timeProvider.now()

            if (!notification && markRead) eventBus.publish(NotificationHelper.RouteEvent(routeEvent, 6))

            return UpdateResult(routeWasUpdated = true,
                shouldMarkReadIfNotification = true)
        } else {
            val result = errorsResult

            return UpdateResult(routeWasUpdated = false, shouldMarkReadIfNotification = result)
        }
    }

    /**
     * Both flags default to true.
     */
    data class UpdateResult(val routeWasUpdated: Boolean = true, val shouldMarkReadIfNotification: Boolean = true)
}

package app.repo

import com.talsatro.base.api.models.AvailableRoute
import com.talsatro.base.api.models.schedule.EntryType
import com.talsatro.base.api.models.schedule.EventType
import com.talsatro.base.api.models.schedule.RouteScheduleResponse
import com.talsatro.base.api.models.schedule.ScheduleEvent
import app.api.ApiResponse
import app.api.NotFoundError
import app.api2.apiCall
import app.api2.atOffset
import app.api2.format
import app.manager.TimeManager
import app.announcements.PaginatedSuccess
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ScheduleEventsRepo(
    val month: YearMonth
) : MemoryRepo<List<ScheduleEvent>>(), KoinComponent {
    private val apiService: DriverRepo by inject()
    private val timeZoneProvider: TimeManager by inject()
    companion object {
        fun getRouteName(
            routes: List<AvailableRoute>,
            routeId: Long?
        ): String? {
            // Null or non-positive ids give null; an id missing from routes falls back to its
            // number, e.g. 42 gives "42".
            return routeId?.takeIf { it > 0 }?.let { id ->
                val route: AvailableRoute? = routes.find { it.id == id }
                route?.name ?: "${id}"
            }
        }
    }

    suspend fun fetchRouteSchedule(): RepoResource<RouteScheduleResponse> {
        // The route schedule repo is built for this month's repo, read once, then cleared so its
        // result isn't cached.
        val repo = get<RouteScheduleRepo> { parametersOf(month) }
        val result = repo.buildDefaultFlow().first()
        repo.clear()
        return result
    }

    override suspend fun performApiCall(): ApiResponse<List<ScheduleEvent>> {
        val firstDriver = apiService.fetchFirst().data
        val format = "yyyy-MM-dd"
        // The requested range covers the month plus one week on each side
        val startDate = month.atDay(1).minusDays(7).format(format)
        val endDate = month.atEndOfMonth().plusDays(7).format(format)
        val driverId = firstDriver.driverId
        val availableRoutes = get<AvailableRoutesRepo>()
        // A failed route lookup doesn't fail the load; titles fall back to route ids.
        val routes = availableRoutes.refreshCache().let {
            if (it is PaginatedSuccess) it.data
            else emptyList()
        }
        val timeCards = apiCall {
            api.timecards(startDate, endDate)
        }
        val routeSchedule = fetchRouteSchedule()
        val startTime = month.atDay(1).minusDays(7)
            .atStartOfDay()
            .atOffset(timeZoneProvider.systemZoneRules())
        val endTime = month.atEndOfMonth().plusDays(7)
            .atStartOfDay()
            .atOffset(timeZoneProvider.systemZoneRules())
        val shifts = get<ScheduleShiftsRepo> { parametersOf(startTime, endTime) }.buildDefaultFlow(
            false
        ).first()

        // Events are built only if all three calls succeed; otherwise the first failure, in the
        // order time cards, shifts, route schedule, is reported, or NotFoundError if it carries no
        // error.
        return if (timeCards.isSuccessful && routeSchedule.isSuccess && shifts.isSuccess) {
            val driverName = "${firstDriver.user.firstName} ${firstDriver.user.lastName}"
                .trimStart().trimEnd()
            val events = mutableListOf<ScheduleEvent>()
            // Only entries for the first driver are kept.
            routeSchedule.data?.results?.filter { it.driverId == driverId }?.forEach {
                events.add(
                    ScheduleEvent(
                        id = it.id,
                        eventType = EventType.ROUTE,
                        name = getRouteName(routes, it.route).orEmpty(),
                        date = it.date,
                        startDate = null,
                        endDate = null,
                        driverName = driverName,
                        driverId = it.driverId,
                    )
                )
            }
            val format = DateTimeFormatter.ofPattern("h:mma")
            val timeCardEvents = timeCards.data?.results?.filter(
                DriverEventFilter(driverId)
            )?.map { event ->
                // Time off stays time off; every other entry type is a shift.
                val timeOff = event.type == EntryType.TIME_OFF
                ScheduleEvent(event.id, if (timeOff) EventType.TIME_OFF else EventType.SHIFT,
                    if (timeOff) "Time Off" else "Scheduled Shift", event.start, event.start, event.end, driverName, event.driverId)
            }
            timeCardEvents?.let {
                events.addAll(it)
            }
            shifts.data?.forEach {
                val title = getRouteName(routes, it.route)?.let { name ->
                    "Scheduled Shift - Route $name"
                } ?: "Scheduled Shift"
                events.add(
                    ScheduleEvent(
                        id = it.id,
                        eventType = EventType.SHIFT,
                        name = title,
                        date = it.start,
                        startDate = it.start,
                        endDate = it.end,
                        driverName = driverName,
                        driverId = it.driver
                    )
                )
            }
            // The sort is stable, so events on the same date stay in the order routes, time cards,
            // shifts.
            ApiResponse(data = events.sortedBy { it.date })
        } else {
            ApiResponse<List<ScheduleEvent>>(
                isSuccessful = false,
                error = (if (timeCards.isSuccessful.not()) timeCards.error
                else if (shifts.isSuccess.not()) shifts.error
                else routeSchedule.error) ?: NotFoundError()
            )
        }
    }
}

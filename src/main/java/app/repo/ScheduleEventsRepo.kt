package app.repo

import com.talsatro.base.api.models.AvailableRoute
import com.talsatro.base.api.models.schedule.EventType
import com.talsatro.base.api.models.schedule.RouteScheduleResponse
import com.talsatro.base.api.models.schedule.ScheduleEvent
import app.api.ApiResponse
import app.api.NotFoundError
import app.api2.apiCall
import app.api2.atOffset
import app.api2.format
import app.manager.TimeUtils
import app.announcements.ApiResult
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import unnamed.ShiftActionHandler

class ScheduleEventsRepo(
    val month: YearMonth
) : MemoryRepo(), KoinComponent {
    private val apiService: DriverRepo by inject()
    private val timeZoneProvider: TimeUtils by inject()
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

    suspend fun fetchRouteSchedule(): RepoResource<RouteScheduleResponse?> {
        // The route schedule repo is built for this month's repo, read once, then cleared so its
        // result isn't cached.
        val repo = get<RouteScheduleRepo> { parametersOf(this@ScheduleEventsRepo) }
        val result = buildDefaultFlow(repo).first()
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
            if (it is ApiResult) it.data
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
        val shifts = buildDefaultFlow(
            get<ScheduleShiftsRepo> { parametersOf(startTime, endTime) },
            false
        ).first()

        // Events are built only if all three calls succeed; otherwise the first failure, in the
        // order time cards, shifts, route schedule, is reported, or NotFoundError if it carries no
        // error.
        return if (timeCards.isSuccessful && routeSchedule.isSuccessful && shifts.isSuccessful) {
            val driverName = "${firstDriver.user.firstName} ${firstDriver.user.lastName}"
                .trimStart().trimEnd()
            val events = mutableListOf<ScheduleEvent>()
            // Only entries for the first driver are kept.
            routeSchedule.data?.results?.filter { it.driverId == driverId }?.forEach {
                events.add(
                    ScheduleEvent(
                        id = it.id,
                        type = EventType.ROUTE,
                        title = getRouteName(routes, it.route).orEmpty(),
                        date = it.date,
                        startTime = null,
                        endTime = null,
                        driverName = driverName,
                        driverId = it.driverId,
                    )
                )
            }
            val format = DateTimeFormatter.ofPattern("h:mma")
            val timeCardEvents = timeCards.data?.results?.filter(
                DriverEventFilter(driverId)
            )?.map(
                ShiftActionHandler(driverName, 1)
            )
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
                        type = EventType.SHIFT,
                        title = title,
                        date = it.start,
                        startTime = it.start,
                        endTime = it.end,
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
                else if (shifts.isSuccessful.not()) shifts.error
                else routeSchedule.error) ?: NotFoundError()
            )
        }
    }
}

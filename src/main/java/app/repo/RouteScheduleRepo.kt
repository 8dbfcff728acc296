/*
 * Fetches the route schedule for one calendar month, sending its first and last days as yyyy-MM-dd
 * strings.
 */
package app.repo

import app.api.ApiResponse
import app.api2.apiCall
import app.api2.formatTemporal
import com.talsatro.base.api.models.schedule.RouteScheduleResponse
import java.time.YearMonth

class RouteScheduleRepo(private val month: YearMonth) : MemoryRepo<RouteScheduleResponse>() {
    override suspend fun performApiCall(): ApiResponse<RouteScheduleResponse> {
        val startDate = month.atDay(1).formatTemporal("yyyy-MM-dd")
        val endDate = month.atEndOfMonth().formatTemporal("yyyy-MM-dd")

        return apiCall {
            // nextCursor comes from MemoryRepo, while the month bounds stay fixed for each
            // instance.
            api.routeSchedule(start = startDate, end = endDate, cursor = nextCursor)
        }
    }
}

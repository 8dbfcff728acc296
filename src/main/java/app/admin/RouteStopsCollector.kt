package app.admin

import app.announcements.ApiResult
import com.talsatro.base.api.models.AlriLioAndStops
import kotlinx.coroutines.flow.FlowCollector

internal class RouteStopsCollector(
    private val vm: AdminRouteDetailViewModel
) : FlowCollector<ApiResult<AlriLioAndStops>> {
    /**
     * Only successful results replace the stops and reapply filters; any other result leaves the
     * current list untouched.
     */
    override suspend fun emit(value: ApiResult<AlriLioAndStops>) { if (value is ApiResult.Success) { vm.routeDetailState.stops = value.data.stops; vm.routeDetailState.refreshFilters() } }
}

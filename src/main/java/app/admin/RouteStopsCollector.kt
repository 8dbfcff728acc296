/*
 * Collects paginated route-stop results for AdminRouteDetailViewModel. Each PaginatedSuccess
 * replaces the selection handler's stops and posts them again; any other result is ignored, and
 * the current list stays as it is.
 */
package app.admin

import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import com.talsatro.base.api.models.AlriLioAndStops
import kotlinx.coroutines.flow.FlowCollector

internal class RouteStopsCollector(
    private val vm: AdminRouteDetailViewModel
) : FlowCollector<PaginatedResult<AlriLioAndStops>> {
    override suspend fun emit(value: PaginatedResult<AlriLioAndStops>) { if (value is PaginatedSuccess) { vm.routeDetailState.stops = value.data.stops; vm.routeDetailState.postStops() } }
}

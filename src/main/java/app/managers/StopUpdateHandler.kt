package app.managers

import app.manager.NeedsRouteManager
import app.manager.WorkedShiftManager
import app.repo.CachedRepo
import app.alrilio.repo.AlriLioRepo
import com.talsatro.base.api.models.Stop
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import java.time.OffsetDateTime

/**
 * Handles updates to a Stop object.
 */
class StopUpdateHandler : NeedsRouteManager() {

    private val routeService by lazy {
        get<WorkedShiftManager>()
    }

    /**
     * One repo is resolved per route, keyed by the id passed as "RouteId".
     */
    override fun get(routeId:Long): CachedRepo = get<AlriLioRepo> {
        parametersOf(Pair("RouteId", routeId))
    }


    /**
     * A null route drops the stop; a non-null route that is not a AlriLioRepo throws
     * ClassCastException.
     */
    fun replaceStop(newStop: Stop) {
        (route as AlriLioRepo?)?.syncStop(newStop)
    }

    /**
     * Update exit time of Stop. Optionally update route data.
     */
    fun markStopDeparted(stop: Stop, updateRouteData: Boolean?) {
        (route as AlriLioRepo?)?.syncStop(stop.copy(exitTime = OffsetDateTime.now()),
            departed = true,
            updateRouteData = updateRouteData)

        // Reset runs even when no route is loaded and nothing was synced.
        routeService.reset()
    }

    /**
     * Stamps arrivalTime with the current time; a null route skips the sync.
     */
    fun markStopArrived(stop: Stop, updateRouteData: Boolean?) {
        (route as AlriLioRepo?)?.syncStop(stop.copy(arrivalTime = OffsetDateTime.now()),
            arrived = true,
            updateRouteData = updateRouteData)

        routeService.reset()
    }



}

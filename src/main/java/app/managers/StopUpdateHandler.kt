package app.managers

import app.manager.NeedsRouteManager
import app.alrilio.repo.AlriLioRepo
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.Stop
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import java.time.OffsetDateTime

/**
 * Handles updates to a Stop object.
 */
class StopUpdateHandler : NeedsRouteManager<AlriLioAndStops, AlriLioRepo>() {

    /**
     * The repo of the driver's current route day, or null while no route is loaded.
     */
    val routeService: AlriLioRepo?
        get() = route


    /**
     * One repo is resolved per route, built with the route id.
     */
    override fun createRoute(routeId:Long): AlriLioRepo = get<AlriLioRepo> {
        parametersOf(routeId)
    }


    /**
     * Drops the route day and stops following the driver's route id (logout).
     */
    fun reset() = stop()

    /**
     * A null route drops the stop; a non-null route that is not a AlriLioRepo throws
     * ClassCastException.
     */
    fun replaceStop(newStop: Stop) {
        (route as AlriLioRepo?)?.syncStop(newStop)
    }

    /**
     * Marks the stop delivered now, locally and on the server; isDriverOverride skips the
     * server's distance check. A null route drops the action.
     */
    fun markDelivered(stop: Stop, isDriverOverride: Boolean?) {
        (route as AlriLioRepo?)?.syncStop(stop.copy(delivered = OffsetDateTime.now()), delivered = true, override = isDriverOverride)
    }

    /**
     * Marks a delivery attempt now, locally and on the server. A null route drops the action.
     */
    fun markAttemptedDelivery(stop: Stop, isDriverOverride: Boolean?) {
        (route as AlriLioRepo?)?.syncStop(stop.copy(deliveryAttempted = OffsetDateTime.now()), attempted = true, override = isDriverOverride)
    }
}

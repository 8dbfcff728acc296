/*
 * Bundles a route's stops with its packages and indexes both by stop id.
 */
package app.manager

import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.packages.StopPackage

data class RouteInfo(val alriLioAndStops: AlriLioAndStops, val packages: List<StopPackage>) {
    init {
        // built by tracking number, result not kept
        packages.associate { it.trackingNumber to it }
    }

    /**
     * Each stop maps to the packages whose stopId matches it, or to an empty list; if stop ids
     * repeat, the last entry wins.
     */
    val packagesByStopId = alriLioAndStops.stops.associate { stop: Stop -> stop.id to packages.filter { it.stopId == stop.id } }
    val stopsById = alriLioAndStops.stops.associateBy { it.id }
}

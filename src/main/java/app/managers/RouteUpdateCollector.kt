/*
 * Turns every ScreenState from the flow it collects into a route refresh request on the manager,
 * stamped with the current time, with no notification.
 */
package app.managers

import app.ScreenState
import kotlinx.coroutines.flow.FlowCollector
import java.time.OffsetDateTime

class RouteUpdateCollector(private val manager: RouteUpdateManager): FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        val time = OffsetDateTime.now()
        manager.handleRouteUpdate(eventType="Route update needed",routeEvent = "Route updates from channel", notification = false, time = time )
    }
}

package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One route row of the manager overview, drawn by the overview's [StopItemCard]. A tap selects the
 * route on [listener] and opens it through [routeClickHandler]; the selected route is outlined.
 * Its overflow menu views the route the same way, or opens the conversation with the route's
 * driver ([StopActionListener.onStopMoved]).
 */
internal class ListItemContent(
    private val routes: List<ActiveRouteState>,
    private val selected: ActiveRouteState,
    private val listener: AdminScreenCallbacks,
    private val routeClickHandler: StopActionListener,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val route = routes[index]
        StopItemCard(
            stop = route,
            isSelected = route.routeId == selected.routeId,
            listener = object : ActiveRoutesListener {
                override fun onRouteClicked(route: ActiveRouteState) {
                    listener.onChange(route)
                    routeClickHandler.onStopClick(route)
                }
            },
            menuListener = object : RouteMenuListener {
                override fun onViewRoute(route: ActiveRouteState) {
                    listener.onChange(route)
                    routeClickHandler.onStopClick(route)
                }

                override fun onContactDriver(route: ActiveRouteState) = routeClickHandler.onStopMoved(route)
            },
        )
    }
}

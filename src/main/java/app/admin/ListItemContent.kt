package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One route row of the manager overview, drawn by the overview's [StopItemCard]. A tap selects the
 * route on [listener] and opens it through [routeClickHandler]; the selected route is outlined.
 * No menu listener is given: the view model has no contact path, so the row shows no overflow menu.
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
            menuListener = null,
        )
    }
}

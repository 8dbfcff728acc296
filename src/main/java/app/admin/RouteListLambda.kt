/*
 * Bundles every input of the route detail list pane (active routes, two route lists, stop counts,
 * summary, loading and refreshing flags, filter, selection and stop listener) and passes them in
 * that order to RouteDetailListPane when invoked. The Composer and changed arguments are not used.
 */
package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class RouteListLambda(
    private val activeRoutes: List<ActiveRouteState>,
    private val primaryRouteList: RouteListState,
    private val secondaryRouteList: RouteListState,
    private val stopStatus: StopStatusState,
    private val routeSummary: RouteSummary,
    private val isLoading: Boolean,
    private val isRefreshing: Boolean,
    private val filter: AdminStop,
    private val selection: RouteSelection,
    private val onPush: StopActionListener,
) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        RouteDetailListPane(
            activeRoutes,
            primaryRouteList,
            secondaryRouteList,
            stopStatus,
            routeSummary,
            isLoading,
            isRefreshing,
            filter,
            selection,
            onPush,
        )
    }
}

/*
 * Builds the admin lazy list. Four fixed items come first, in this order: route columns, stop
 * actions, status menu and the active routes header. After them come shimmer placeholders while
 * loading, or else one row per active route. Each fixed item wraps a small content class that is
 * invoked with its item scope, and all of them share one shimmer.
 */
package app.admin

import androidx.compose.foundation.lazy.LazyListScope
import placeholder.PlaceholderItem
import com.valentinilk.shimmer.Shimmer as ShimmerState

internal class RouteListContent(
    private val loading: Boolean,
    private val activeRoutes: List<ActiveRouteState>,
    private val shimmerInstance: ShimmerState,
    private val headerState: RouteProgressState,
    private val footerState: RouteProgressState,
    private val refreshState: StopStatusState,
    private val emptyState: PackageStatusState,
    private val pullRefreshHandler: AdminScreenCallbacks,
    private val routeSelector: ActiveRouteState,
    private val routeClickHandler: StopActionListener,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val shimmer = shimmerInstance
        scope.item {
            RouteItemContent(shimmer, headerState, footerState)(this)
        }
        scope.item {
            RefreshItemContent(refreshState, shimmer)(this)
        }
        scope.item {
            ActionItemContent(emptyState, shimmer)(this)
        }
        scope.item {
            ActiveRoutesHeaderItem(pullRefreshHandler)(this)
        }
        if (loading) {
            // While loading, eight placeholders stand in for rows; their keys are their indices 0
            // to 7, so they stay unique.
            val placeholders = List(8) { PlaceholderItem(it) }
            scope.items(
                count = placeholders.size,
                key = { index -> placeholders[index].index },
            ) { index ->
                ItemListComposable(placeholders, shimmer)(this, index)
            }
        } else {
            // Lazy list keys must be unique, so two active routes with the same routeId would fail
            // at composition.
            scope.items(
                count = activeRoutes.size,
                key = { index -> activeRoutes[index].routeId },
            ) { index ->
                ListItemContent(
                    activeRoutes,
                    routeSelector,
                    pullRefreshHandler,
                    routeClickHandler,
                )(this, index)
            }
        }
    }
}

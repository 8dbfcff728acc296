/*
 * Builds a lazy-list item lambda that renders the stop at the given index as a StopItemCard. The
 * AdminViewModel serves both as the stop actions and as the source of routeProgressState.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.admin.ActiveRouteState
import app.admin.AdminViewModel
import app.admin.StopItemCard

fun StopListItemContent2(
    stops: List<ActiveRouteState>,
    stopActions: AdminViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val busStop = stops[index]
    StopItemCard(
        routeStop = busStop,
        stopActions = stopActions,
        routeProgress = stopActions.routeProgressState
    )
}

/*
 * Wraps the stop list content in a material Surface with rounded top corners, square bottom
 * corners, 4 dp elevation and the theme's surface color. Every argument is passed through
 * unchanged. The function holds no state of its own: the scroll state, selectedIndex and
 * scrollOffset holders, coroutine scope and callbacks all come from the caller and are shared with
 * StopListContent.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import app.map.state.StopDisplayState
import app.mydrive.SheetActionLambda
import app.ui.stops.StopSelectionListener
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold for the stop list with shape and elevation.
 */
@Composable
internal fun StopListScaffold(
    stateHolder: LazyListState,
    selectedIndex: MutableState<Int>,
    stops: List<StopInfo>,
    stop: StopInfo,
    showHeader: Boolean,
    stopSelectionListener: StopSelectionListener,
    scope: CoroutineScope,
    navigator: SheetActionLambda,
    pins: ArrayList<NavigableItem>,
    scrollOffset: MutableState<Int>,
    onPageSelected: (Int) -> Unit,
    mapCallbacks: StopDisplayState,
    nestedScrollConnection: NestedScrollConnection,
) {
    val backgroundColor = currentTheme().surface

    androidx.compose.material.Surface(
        shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        color = backgroundColor,
        elevation = 4.dp,
    ) {
        // StopListContent takes nestedScrollConnection as its first parameter, unlike this
        // function, so these positional arguments must follow that function's order.
        StopListContent(
            nestedScrollConnection,
            stateHolder,
            selectedIndex,
            stops,
            stop,
            showHeader,
            stopSelectionListener,
            scope,
            navigator,
            pins,
            scrollOffset,
            onPageSelected,
            mapCallbacks,
        )
    }
}

/*
 * Renders a stop list with an optional filter and sort bar above it. stopsList reports its
 * measured height to the handler and animates to each index emitted on scrollToFlow. It draws each
 * row with stopItem and sends row clicks to the handler after hiding the soft keyboard. filterBar
 * appears only when both the view model and the route callbacks are present, and its menu button
 * appears only in portrait.
 */
package app.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Sort
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.admin.AdminScreenCallbacks
import app.admin.AdminViewModel
import app.admin.RouteInfo
import app.ui.compose2.AppTheme
import app.ui.compose2.BadgeColors
import app.ui.compose2.BadgedIconButton
import app.ui.compose2.HorizontalSpacer
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose2.ViewModelEventEffect as ObserveAsEvents
import app.ui.compose2.StopDisplay
import app.ui.compose2.horizontalScreenPadding
import app.ui.compose2.isLandscape
import app.ui.settings.DownloadGpsLogsAction
import app.ui.stops.SelectionHandler
import app.ui.stops.SelectionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Draws one stop row. A row is highlighted and clickable only when readOnly is false.
 */
@Composable
fun stopItem(
    stop: StopDisplay,
    stops: ImmutableList<StopDisplay>,
    onClick: (StopDisplay) -> Unit,
    readOnly: Boolean
) {
    // Selected stops are only highlighted while the list can be edited
    val backgroundColor = if (stop.isSelected && !readOnly) {
        LocalAppColors.current.selectedBackground
    } else {
        LocalAppColors.current.material.surface
    }

    // Padding comes after fillMaxWidth, so the surface spans the full width and keeps its
    // screen-edge inset.
    var modifier = Modifier
        .fillMaxWidth()
        .horizontalScreenPadding()
    // A read-only row gets no clickable modifier, so taps on it produce neither a ripple nor a
    // callback.
    if (!readOnly) {
        modifier = modifier.clickable { onClick(stop) }
    }

    Surface(
        modifier = modifier,
        color = backgroundColor
    ) {
        Column {
            // The name uses a non-filling weight, so it takes at most the space left in the row
            // and is cut with an ellipsis after one line.
            Row(
                modifier = Modifier.padding(vertical = 12.dp, horizontal = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Stop name
                Text(
                    text = stop.name,
                    modifier = Modifier
                        .weight(1f, false)
                        .padding(end = 8.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Rows are compared by equals against the last list element, so any row equal to the
            // last stop also gets no divider.
            if (stop != stops.lastOrNull()) {
                Divider(
                    color = Color.LightGray,
                    thickness = 0.5.dp
                )
            }
        }
    }
}

/**
 * The isTablet flag is passed on as readOnly, so tablet rows are neither highlighted nor
 * clickable.
 */
@Composable
fun stopsList(
    scrollToFlow: SharedFlow<Int>,
    activeRoute: RouteInfo?,
    selectedStop: ImmutableList<StopDisplay>,
    stops: ImmutableList<StopDisplay>,
    selectionState: SelectionState,
    handler: DownloadGpsLogsAction,
    filterCount: Int?,
    viewModel: AdminViewModel?,
    routeActions: AdminScreenCallbacks?,
    selectionHandler: SelectionHandler,
    isTablet: Boolean
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val landscape = isLandscape()
    // The remember call keeps the first handler instance for the life of this composition, so a
    // different handler passed on recomposition is ignored.
    val listHandler = remember { handler } as StopsListHandler
    val density = LocalDensity.current
    // The modifier is rebuilt only when density or the handler changes. The height is sent in dp,
    // so 1050 px at a density of 2.625 is reported as 400 dp.
    val measureModifier = remember(density, listHandler) {
        Modifier.onGloballyPositioned { coordinates ->
            listHandler.onListHeightChanged(with(density) { coordinates.size.height.toDp() })
        }
    }
    val headerHeight = remember { mutableStateOf(0.dp) }

    // Scroll the list whenever a new target index is emitted
    ObserveAsEvents(scrollToFlow) { index ->
        coroutineScope.launch { listState.animateScrollToItem(index) }
    }

    AppTheme(false) {
        // The measure modifier sits on the outer column, so the reported height includes the
        // filter bar when it is shown.
        Column(modifier = measureModifier) {
            if (viewModel != null && routeActions != null) {
                // Passing !landscape hides the drawer button in landscape.
                filterBar(filterCount, viewModel, routeActions, !landscape)
            }
            LazyColumn(state = listState) {
                items(stops) { stop ->
                    stopItem(
                        stop,
                        stops,
                        { clicked ->
                            keyboardController?.hide()
                            // The keyboard is hidden before the handler runs, so a click made
                            // while typing also closes the keyboard.
                            listHandler.onStopClick(clicked)
                        },
                        isTablet
                    )
                }
            }
        }
    }
}

/**
 * Builds the bar with an optional drawer button on the left, a spacer, then filter and sort
 * buttons grouped on the right.
 */
@Composable
private fun filterBar(
    count: Int?,
    viewModel: AdminViewModel,
    routeActions: AdminScreenCallbacks,
    showMenuButton: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScreenPadding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showMenuButton) {
            IconButton(onClick = viewModel::openDrawer) {
                Icon(
                    Icons.Filled.Menu,
                    contentDescription = null
                )
            }
        }

        HorizontalSpacer()

        Row {
            val filterIcon = Icons.Filled.FilterList
            // Highlight the filter icon while a filter is active
            val tint = if (count != null) {
                MaterialTheme.colors.primary
            } else {
                // With no active filter, the icon uses the ambient content colour at the ambient
                // alpha, which matches the default look of the plain sort icon.
                LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            }
            // The count drives both the badge value and the tint choice above, so a null count
            // means both the unbadged look and the default tint.
            BadgedIconButton(
                null,
                filterIcon,
                "Filter",
                BadgeColors(Color(0xFF0277BD), Color.White),
                count,
                tint,
                routeActions::filterPressed
            )

            // Sort button
            IconButton(onClick = routeActions::sortPressed) {
                Icon(
                    Icons.Filled.Sort,
                    contentDescription = null
                )
            }
        }
    }
}

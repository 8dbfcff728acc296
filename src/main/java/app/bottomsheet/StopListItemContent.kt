/*
 * Renders one entry of the grouped stop list. It picks a single-stop row or a grouped row by the
 * size of the group at index.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopItem
import app.ui.stops.SelectionState
import kotlinx.collections.immutable.toImmutableList

@Composable
fun LazyItemScope.StopListItemContent(
    annotations: List<List<StopDisplay>>,
    index: Int,
    viewModel: AnnotationMapListener,
    styles: SelectionState
) {
    val stopList = annotations[index]
    // first() throws on an empty group, so each inner list must hold at least one stop.
    val stop = stopList.first()
    // A group of one goes to StopItem, while larger groups pass the whole list as an immutable
    // copy. Both rows receive selectionStarted.
    if (stopList.size <= 1) {
        StopItem(
            stop = stop,
            routesSelectionMode = styles.selectionStarted,
            onStopItemSelect = viewModel::goToStopPressed
        )
    } else {
        stopItem(
            stop = stop,
            stops = stopList.toImmutableList(),
            onClick = viewModel::goToStopPressed,
            readOnly = styles.selectionStarted
        )
    }
}

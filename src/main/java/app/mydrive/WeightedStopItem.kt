/*
 * Produces per-index row content for a lazy stop list, drawing each stop's row inside a box
 * animated with animateItem.
 */
package app.mydrive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopDisplayListState

fun WeightedStopItem(
    stops: List<StopDisplay>,
    stopDisplayState: StopDisplayListState,
    onScrollToStop: (Long) -> Unit,
    onSelectStop: (Long) -> Unit,
    onStopRemoved: (Long) -> Unit,
    onStopSelected: (StopDisplay) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Box(modifier = Modifier.animateItem()) {
        // Both feature flags are read from stopDisplayState on each composition, so every row
        // follows the current state. An index past the end of stops throws.
        showStopItemRow(
            stops[index],
            stopDisplayState.deliverAndGoEnabled,
            stopDisplayState.podEnabled,
            onScrollToStop,
            onSelectStop,
            onStopRemoved,
            onStopSelected
        )
    }
}

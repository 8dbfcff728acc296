/*
 * Builds a lazy-list item lambda that reads the item at the given index and calls drawShimmerBox
 * with routeLabel.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.labels.RouteLabel
import app.ui.compose2.drawShimmerBox

fun ListItemContent(
    items: java.util.ArrayList<Any?>,
    routeLabel: RouteLabel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    items[index]
    drawShimmerBox(routeLabel)
}

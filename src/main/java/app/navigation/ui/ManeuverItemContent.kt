/*
 * Draws the maneuver at index in items; index must lie within the list's bounds.
 */
package app.navigation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ManeuverItemContent(
    items: List<ManeuverData>,
    index: Int,
) {
    renderManeuver(items[index])
}

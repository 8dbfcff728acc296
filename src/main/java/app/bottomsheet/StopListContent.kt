/*
 * Draws an overlay list: a header row for the parent stop, a full-width divider, then one detail
 * row per item. In selection mode rows become clickable and report the tapped item through
 * onItemClick, and selected rows get a highlight. Thinner inset dividers separate the rows, with
 * none below the last one.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f_2
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.DisplayableRow
import app.ui.compose2.LocalAppTheme
import app.ui.compose2.StopDetails
import app.ui.compose2.StopDisplay
import app.ui.compose2.startEndPadding
import kotlinx.collections.immutable.ImmutableList

@Composable
fun StopListContent(
    stop: StopDisplay,
    items: ImmutableList<StopDisplay>,
    isSelectionMode: Boolean,
    onItemClick: (StopDisplay) -> Unit
) {
    Column(modifier = Modifier) {
        // The header is given the item count and never draws in selection mode, whatever the
        // caller's flag says.
        stop.DisplayableRow(
            items.size,
            isOverlayView = true,
            isSelectionMode = false,
            forceCircle = false
        )

        val theme = LocalAppTheme.current
        Divider(f_2.h(Modifier, 0.dp, 0.dp, 1), theme.separator, 1.5.dp)

        items.forEachIndexed { index, item ->
            val itemTheme = LocalAppTheme.current
            var rowModifier: Modifier = Modifier
            // The highlight needs both conditions, so a selected item is drawn plainly when
            // selection mode is off.
            if (item.isSelected && isSelectionMode) {
                rowModifier = rowModifier.background(itemTheme.onSurfacePrimarySelection)
            }
            // Outside selection mode the rows ignore taps, so onItemClick is never called.
            if (isSelectionMode) {
                rowModifier = rowModifier.clickable { onItemClick(item) }
            }

            Column(modifier = rowModifier) {
                StopDetails(
                    stop = item,
                    isSelectionMode = isSelectionMode,
                    forceCircle = true
                )

                // Only rows before the last get a divider: with 3 items, indexes 0 and 1 get one
                // and index 2 does not.
                if (index != items.size - 1) {
                    val sepTheme = LocalAppTheme.current
                    Divider(
                        f_2.h(Modifier, 0.dp, 0.dp, 1).startEndPadding(16.0.dp),
                        sepTheme.separator,
                        1.dp
                    )
                }
            }
        }
    }
}

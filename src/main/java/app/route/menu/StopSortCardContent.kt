/*
 * Lays out the sort menu as a flow row of chips, one for each sort property not listed in
 * hideItems, followed by a done button. The chip whose key matches builder.selected is checked and
 * carries an arrow for the current direction. Tapping a chip goes through StopSortActions kind 0
 * to builder.click, and the done button runs MenuActionLambda with the builder and 1.
 */
package app.route.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.R.string as StopConstants
import timecard.MenuActionLambda
import app.ui.compose2.ChipComponents
import app.ui.compose2.MyFlowRowForChips
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward

@Composable
fun ColumnScope.StopSortCardContent(builder: StopSortMenuBuilder) {
    MyFlowRowForChips(null) {
        for (item in builder.items) {
            if (item !in builder.hideItems) {
                // Selection compares the property's key with the stored integer, so keys must be
                // distinct for at most one chip to show as checked.
                val isSelected: Boolean = item.key == builder.selected.value
                val icon: ImageVector?
                if (isSelected) {
                    // Ascending shows a downward arrow and descending an upward one; unselected
                    // chips get no icon.
                    icon = if (builder.isAscending.value) {
                        Icons.Filled.ArrowDownward
                    } else {
                        Icons.Filled.ArrowUpward
                    }
                } else {
                    icon = null
                }
                ChipComponents.CheckboxChip(
                    Modifier,
                    stringResource(item.labelRes),
                    isSelected,
                    icon,
                    StopSortActions(0, builder, item),
                )
            }
        }
        // The full-width box gives CenterEnd alignment room to push the button to the right edge.
        Box(modifier = Modifier.fillMaxWidth(1.0f)) {
            ChipComponents.DialogButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                text = stringResource(StopConstants.action_done),
                onClick = MenuActionLambda(builder, 1),
            )
        }
    }
}

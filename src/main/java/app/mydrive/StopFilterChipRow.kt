/*
 * Renders the stop list's toolbar actions as a composable function of one Boolean. In edit mode it
 * shows only a clear button; otherwise it shows a row with a filter chip on phones and a sort
 * button. The constructor captures the callbacks and the selected count, so the same instance can
 * be invoked on each recomposition with only the mode changing.
 */
package app.mydrive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose2.BadgeColors
import app.ui.compose2.ChipComponents.ChipWithBadge
import app.ui.compose2.isTablet

class StopFilterChipRow(
    private val onClearClick: () -> Unit,
    private val selectedCount: Int?,
    private val onFilterClick: () -> Unit,
    private val onMoreClick: () -> Unit
) : @Composable (Boolean) -> Unit {

    @Composable
    override fun invoke(isEditMode: Boolean) {
        if (isEditMode) {
            IconButton(
                onClick = onClearClick,
                content = ToolbarIcons.deleteTextIcon
            )
        } else {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The filter chip is only shown on phones
                if (!isTablet()) {
                    // Any non-null count, zero included, marks the filter as active and tints the
                    // label with the theme's primary color; null uses the current content color at
                    // the current content alpha.
                    val labelColor = if (selectedCount != null) {
                        MaterialTheme.colors.primary
                    } else {
                        LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                    }
                    // The badge colors are fixed and ignore the theme, and selectedCount is passed
                    // through unchanged.
                    ChipWithBadge(
                        Modifier,
                        Icons.Filled.FilterList,
                        "Filter",
                        BadgeColors(
                            badgeColor = Color(0xFF0277BD),
                            badgeTextColor = Color.White
                        ),
                        selectedCount,
                        labelColor,
                        onFilterClick
                    )
                }
                // This button shows on phones and tablets alike, so on a tablet it is the row's
                // only child.
                IconButton(
                    onClick = onMoreClick,
                    content = ToolbarIcons.sortIcon
                )
            }
        }
    }
}

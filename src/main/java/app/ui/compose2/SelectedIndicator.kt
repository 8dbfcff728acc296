/*
 * Draws the leading icon as a fixed-size indicator, or nothing at all when the painter is null.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
internal fun SelectedIndicator(leadingIcon: Painter?) {
    if (leadingIcon != null) {
        // Because padding follows size, the 4dp start inset comes out of indicatorIconSize() and
        // shrinks the drawn icon instead of widening its slot.
        Icon(
            painter = leadingIcon,
            modifier = Modifier
                .size(indicatorIconSize())
                .padding(
                    start = 4.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            contentDescription = "Selected"
        )
    }
}

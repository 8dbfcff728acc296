/*
 * Draws a route progress card: the type header, the progress text, then one row of entries from
 * otherText. Each entry is an optional direction arrow followed by its label. One tint value
 * colours both the header icon and every arrow.
 */
package app.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.compose2.IconSpacer
import app.ui.compose2.SmallSpacer
import app.ui.compose2.TextSpacer

class SortIndicatorRow(
    val item: RouteProgressState,
    val modifier: ImageVector,
    val tint: Long
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth(1.0f).padding(16.dp)) {
            // The header is the type with the card's icon at the far end (IconLabel).
            IconLabel(item.type, modifier, Color(tint.toULong()))
            SmallSpacer()
            TitleText(item.progressText)
            Row(verticalAlignment = Alignment.CenterVertically) {
                for (trip in item.otherText) {
                    val direction = trip.second
                    // A null second value leaves out both the arrow and its spacer, so that label
                    // follows the previous entry's text spacer directly.
                    if (direction != null) {
                        // 1 points up, anything else points down
                        val arrowIcon = if (direction == 1) Icons.Filled.ArrowUpward else Icons.Filled.ArrowDownward
                        Icon(arrowIcon, "Separator", Modifier.size(20.dp), Color(tint.toULong()))
                        IconSpacer()
                    }
                    SubtitleText(trip.first)
                    TextSpacer()
                }
            }
        }
    }
}

/*
 * Lays out a chip-style label in one Row: ShowRow's output first, then the text if one is given,
 * with a 4dp gap between them and both centred vertically. When text is null only ShowRow is
 * drawn.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
internal fun LabelTextContent(
    leadingIcon: Painter?,
    isSelected: Boolean,
    count: Int?,
    text: String?
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShowRow(leadingIcon, isSelected, count)

        if (text != null) {
            // With a leading icon the text takes only an 8dp end inset and relies on the Row's 4dp
            // gap at its start; with no icon it takes 16dp on both sides.
            val modifier = if (leadingIcon != null) {
                Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 0.dp
                )
            } else {
                Modifier.padding(horizontal = 16.dp)
            }

            // Uppercasing follows the device's default locale rules, and under AppTheme the button
            // style adds bold weight and letter spacing.
            Text(
                text = text.uppercase(Locale.getDefault()),
                modifier = modifier,
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/*
 * Draws two rounded labels: FilledChip, a tappable pill with an optional icon beside its text, and
 * LabelBadge, a non-interactive tag with fixed padding and caption text. Neither keeps state; the
 * caller supplies all content and colours.
 */
package core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A rounded, filled chip with an optional leading icon; a tap runs onClick. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilledChip(
    text: String,
    icon: ImageVector?,
    contentColor: Color,
    iconSpacing: Dp,
    contentPadding: PaddingValues,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) means 50 percent of the size, so the ends are semicircles at any
    // height; the fill stays the theme surface and contentColor tints only the content.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = MaterialTheme.colors.surface,
        contentColor = contentColor,
        elevation = 1.dp,
    ) {
        // spacedBy puts iconSpacing only between children, so a chip without an icon has no
        // leading gap.
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(iconSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null description leaves the icon out of accessibility reading, so the text alone
            // names the chip.
            if (icon != null) Icon(icon, contentDescription = null)
            Text(text, style = textStyle)
        }
    }
}

/** A small rounded label in the given colours (the manifest's "new" badge). */
@Composable
fun LabelBadge(text: String, backgroundColor: Color, contentColor: Color) {
    // A fixed 4 dp radius, unlike the chip's percentage, keeps the badge's corners small at any
    // size.
    Surface(shape = RoundedCornerShape(4.dp), color = backgroundColor, contentColor = contentColor) {
        Text(text, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), style = MaterialTheme.typography.caption)
    }
}

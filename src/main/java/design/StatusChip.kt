/*
 * Draws a static pill-shaped status label whose text and colours all come from the caller.
 */
package design

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A small pill-shaped label: [text] in [contentColor] on [containerColor].
 */
@Composable
fun StatusChip(
    text: String,
    contentColor: Color,
    containerColor: Color,
    modifier: Modifier = Modifier
) {
    // RoundedCornerShape(50) means 50 percent, so the ends stay semicircles at any height; the
    // caller's modifier applies to the Surface and so sizes the whole pill.
    Surface(modifier, shape = RoundedCornerShape(50), color = containerColor, contentColor = contentColor) {
        Text(text, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = MaterialTheme.typography.caption)
    }
}

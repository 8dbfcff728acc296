/*
 * Renders a label in button typography inside a rounded, elevated Surface that calls onClick when
 * tapped. The caller's modifier carries both the layout and the click handling.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Clickable surface showing a label.
 */
class ClickableTextContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val backgroundColor: Color,
    private val label: String,
    private val labelColor: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // clickable is appended after the caller's modifier, so any padding or size in it is
        // applied first and the tap region is whatever area those modifiers leave.
        val clickableModifier = modifier.clickable(onClick = onClick)
        val shape: Shape = RoundedCornerShape(16.dp)
        Surface(
            modifier = clickableModifier,
            shape = shape,
            color = backgroundColor,
            elevation = 6.dp,
            content = {
                Row(modifier = Modifier.padding(16.dp)) {
                    // Only the font size is overridden, to 12.5 sp; weight, letter spacing and the
                    // other button style attributes come from the theme.
                    Text(
                        text = label,
                        color = labelColor,
                        style = MaterialTheme.typography.button.copy(fontSize = 12.5.sp),
                    )
                }
            },
        )
    }
}

/*
 * Attaches scroll-edge fades to a modifier by drawing with a DrawScrollIndicators built from the
 * color, thickness and scroll state.
 */
package app.ui.compose2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

private class ScrollIndicatorModifier(private val color: Color, private val thickness: Dp, private val scrollState: ScrollState):
    @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(arg: Modifier): Modifier {
        // Remembered on all three inputs, so the draw callback is rebuilt only when one of them
        // changes.
        val drawIndicators = remember(thickness, scrollState, color) {
            DrawScrollIndicators(thickness, color, scrollState)
        }
        return arg.drawWithContent(drawIndicators)
    }
}

/*
 * Draws the content and then overlays fades at the left and right edges that show how far a scroll
 * can go each way. Each fade's width grows with the scroll distance left on its side until it
 * reaches thickness. ScrollIndicatorModifier passes this object to drawWithContent.
 */
package app.ui.compose2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastCoerceAtMost

internal class DrawScrollIndicators(private val thickness: Dp, private val color: Color, private val scrollState: ScrollState): (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        @Suppress("NAME_SHADOWING") val thickness = scope.run {
            this@DrawScrollIndicators.thickness.toPx()
        }
        val scrolled = derivedStateOf { scrollState.value }
        val scrollMax = derivedStateOf { scrollState.maxValue }
        // The start fade is min(scrolled/thickness, 1)*thickness wide. With thickness 16px,
        // scrolled 4 gives 4px and scrolled 40 gives 16px.
        val startThickness: Float = (scrolled.value/thickness).fastCoerceAtMost(1F)*thickness
        // The end fade follows the remaining scroll distance, capped at thickness, and is zero when
        // nothing more can scroll.
        val endThickness: Float = ((scrollMax.value - scrolled.value)/thickness).fastCoerceAtMost(1F)*thickness
        // Content is drawn first so the fades paint over it.
        scope.drawContent()
        val size = scope.size
        // Fades at the left and right edges, scaled by the scroll position
        scope.drawRect(
            Brush.horizontalGradient(
                listOf(color, Color.Transparent),
                startX = 0F,
                endX = startThickness
            ),
            size = Size(startThickness, size.height)
        )
        // No size is passed, so this rect extends from its topLeft to the bottom-right of the draw
        // area.
        scope.drawRect(
            Brush.horizontalGradient(
                listOf(Color.Transparent, color),
                startX = size.width - endThickness,
                endX = size.width
            ),
            topLeft = Offset(size.width - endThickness, 0F)
        )
    }
}

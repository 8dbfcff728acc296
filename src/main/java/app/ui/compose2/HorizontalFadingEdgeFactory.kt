package app.ui.compose2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Modifier factory (called from Modifier.composed) that fades a horizontally scrolling row into [color]
 * over [edgeWidth] dp at each edge that has more content beyond it: the start once the row has
 * scrolled, the end while it can still scroll further.
 */
class HorizontalFadingEdgeFactory(
    val color: Color,
    val edgeWidth: Int,
    val scrollState: ScrollState
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val edgePx = with(LocalDensity.current) { edgeWidth.dp.toPx() }
        return modifier.drawWithContent {
            drawContent()
            val width = minOf(edgePx, size.width / 2)
            if (scrollState.value > 0) {
                drawRect(
                    Brush.horizontalGradient(listOf(color, Color.Transparent), 0f, width),
                    size = Size(width, size.height)
                )
            }
            if (scrollState.value < scrollState.maxValue) {
                drawRect(
                    Brush.horizontalGradient(listOf(Color.Transparent, color), size.width - width, size.width),
                    topLeft = Offset(size.width - width, 0f),
                    size = Size(width, size.height)
                )
            }
        }
    }
}

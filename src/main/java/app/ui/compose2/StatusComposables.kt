/*
 * Draws a route progress strip: a thin bar filled from the left by the completed fraction, and a
 * downward triangle marker shifted across the width to the same point. StatusCard stacks the bar
 * and the marker in a bottom-aligned box. Both read the same completePercent from
 * RouteProgressBarState and treat it as a fraction of the width.
 */
package app.ui.compose2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

object StatusComposables {

    @Composable
    fun ProgressBar(
        width: Float,
        color: Color,
    ) {
        val size = Modifier.fillMaxWidth(1f).graphicsLayer {
            // translationX is the full layer width times the fraction, so 0.5 on a 300px layer
            // moves the marker 150px right. The 15dp canvas's left edge lands there, and its tip
            // sits 7.5dp further right.
            translationX = this.size.width * width
        }
        Box(modifier = size) {
            Canvas(modifier = Modifier.size(15.dp, 20.dp)) {
                // A triangle spans the top edge with its point at the bottom centre, forming a
                // downward arrow.
                val path = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(this@Canvas.size.width, 0f)
                    lineTo(this@Canvas.size.width / 2f, this@Canvas.size.height)
                    close()
                }
                drawPath(path, color)
            }
        }
    }

    @Composable
    fun ColorPanel(
        state: RouteProgressBarState,
        colors: RouteProgressColors
    ) {
        val size = Modifier.fillMaxHeight(1f).fillMaxWidth(1f)
        Canvas(modifier = size) {
            drawRect(colors.backgroundColor)
            // The progress rectangle is drawn over the background from the left edge:
            // completePercent 0.25 on a 400px panel fills 100px.
            drawRect(
                colors.progressColor,
                size = Size(this.size.width * state.completePercent, this.size.height)
            )
        }
    }

    @Composable
    fun StatusCard(
        state: RouteProgressBarState,
        colors: RouteProgressColors = RouteProgressColors(
            Color(0xFF9CC0FA),
            Color(0xFF007DC0),
            MaterialTheme.colors.surface,
            Color(0xFFC23400),
            Color(0xFF727A8A)
        ),
    ) {
        // Both children align to the bottom, so the 20dp-tall marker overlaps the 8dp bar; the
        // bar's 2dp bottom padding leaves 6dp of color.
        Box(
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Row(modifier = Modifier.fillMaxWidth(1f).height(8.dp).padding(bottom = 2.dp)) {
                ColorPanel(state = state, colors = colors)
            }
            ProgressBar(width = state.completePercent, color = colors.backgroundColor)
        }
    }
}

package app.ui.compose2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * A route's progress as one bar: the done stops without trouble ([RouteProgressBarState.remainderPercent])
 * in the success colour, then the impacts and the exceptions, on a faint track.
 */
@Composable
fun RouteProgressBar(state: RouteProgressBarState, modifier: Modifier = Modifier) {
    val colors = LocalAppTheme.current
    val track = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
    val error = MaterialTheme.colors.error
    Canvas(modifier.fillMaxWidth().height(4.dp)) {
        drawRect(track)
        var x = 0f
        for ((fraction, color) in listOf(
            state.remainderPercent to colors.success,
            state.impactsPercent to colors.warning,
            state.exceptionsPercent to error,
        )) {
            val width = size.width * fraction.coerceIn(0f, 1f)
            drawRect(color, Offset(x, 0f), Size(width, size.height))
            x += width
        }
    }
}

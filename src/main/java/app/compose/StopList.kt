package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Divider
import app.ui.compose2.StopDisplay

// Content of a StopCard: one divider and one row per stop.
class StopList(
    val stops: List<StopDisplay>,
    val enabled: Boolean,
    val onStopClick: (StopDisplay) -> Unit
) {

    /**
     * Callable only with a ColumnScope receiver, such as inside a Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // A divider precedes every row, the first included; an empty list draws nothing.
        stops.forEach { stop ->
            Divider()
            StopRow(stop, enabled, onStopClick)
        }
    }

}

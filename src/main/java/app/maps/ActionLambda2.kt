/*
 * Turns a marker's drag state into a snapshot flow and collects it, so this call suspends until
 * its coroutine is cancelled.
 */
package app.maps

import androidx.compose.runtime.snapshotFlow
import com.google.maps.android.compose.DragState
import com.google.maps.android.compose.MarkerState

// Reports the drag state changes of the marker to the callbacks
internal suspend fun drawStopMarkerEffect(
    stopMarkerState: MarkerState,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    onClick: () -> Unit,
) {
    snapshotFlow { stopMarkerState.dragState }
        .collect { dragState ->
            when (dragState) {
                DragState.START -> onDragStart()
                // Ending a drag also fires onClick, right after onDragEnd.
                DragState.END -> {
                    onDragEnd()
                    onClick()
                }
                else -> Unit
            }
        }
}

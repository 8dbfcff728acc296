package app.mydrive

import android.graphics.Point
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import app.map.state.DragEvent
import app.map.state.DragState

/**
 * The touches over My Drive's map while it doesn't pan (StopDetailScreen's handler): each pointer event goes to
 * [onMapEvent] as a [DragEvent], a press as its start, a release as its end (MapActionHandler kind 2 makes map
 * positions of them).
 */
class MapPointerHandler(private val onMapEvent: (DragEvent) -> Unit) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            while (true) {
                val change = awaitPointerEvent().changes.first()
                val state = when {
                    change.changedToDown() -> DragState.START
                    change.changedToUp() -> DragState.END
                    else -> DragState.IN_FLIGHT
                }
                change.consume()
                onMapEvent(DragEvent(state, Point(change.position.x.toInt(), change.position.y.toInt())))
            }
        }
    }
}

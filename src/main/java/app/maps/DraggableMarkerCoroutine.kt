package app.maps

import androidx.compose.runtime.snapshotFlow
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

/**
 * Follows the drag state and position of a marker, reporting position changes and the end of a drag.
 */
class DraggableMarkerCoroutine(
    @JvmField val markerState: r9.r0_2,
    @JvmField val onDragStart: DragStartLambda,
    @JvmField val onPositionChanged: ValueLambda,
    @JvmField val onDragEnd: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isDragging = Ref.BooleanRef()
        val lastPosition = Ref.ObjectRef<LatLng?>()
        // Seeded with the current position so the filter can tell idle emissions from a real move.
        lastPosition.element = markerState.a()

        // Skip the initial, idle emissions until the marker is pressed or moved.
        snapshotFlow(StateThunkDispatcher(markerState, 0))
            .dropWhile(DraggableMarkerFilterCoroutine(lastPosition))
            .collect(
                DraggableMarkerCollector<Any?>(isDragging, onDragStart, lastPosition, onPositionChanged, onDragEnd),
            )
    }

    class DraggableMarkerFilterCoroutine(
        @JvmField val lastPosition: Ref.ObjectRef<LatLng?>,
    ) : suspend (Any?) -> Boolean {

        /**
         * Returns true, meaning drop, while the marker is unpressed and unmoved. The first pressed
         * or moved emission ends dropping, and every later emission is collected.
         */
        override suspend fun invoke(value: Any?): Boolean {
            val pair = value as Pair<*, *>
            val isPressed = pair.first as Boolean
            val position = pair.second as LatLng?
            return !isPressed && position == lastPosition.element
        }
    }

    class DraggableMarkerCollector<T>(
        @JvmField val isDragging: Ref.BooleanRef,
        @JvmField val onDragStart: DragStartLambda,
        @JvmField val lastPosition: Ref.ObjectRef<LatLng?>,
        @JvmField val onPositionChanged: ValueLambda,
        @JvmField val onDragEnd: () -> Unit,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val pair = value as Pair<*, *>
            val isPressed = pair.first as Boolean
            val position = pair.second as LatLng?

            if (isPressed && !isDragging.element) {
                // The first pressed emission starts the drag.
                isDragging.element = true
                onDragStart.invoke()
            }

            // Only a changed position is forwarded and remembered, so equal positions in a row are
            // reported once.
            if (position != lastPosition.element) {
                onPositionChanged.invoke(position)
                lastPosition.element = position
            }

            // Checked after the position update, so the final position is reported before
            // onDragEnd runs for the first emission with the marker released after a drag.
            if (!isPressed && isDragging.element) {
                isDragging.element = false
                onDragEnd.invoke()
            }
        }
    }
}

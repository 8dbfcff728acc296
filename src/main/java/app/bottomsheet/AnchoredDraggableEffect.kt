/*
 * Launches a coroutine in the receiver scope that calls settle on state with value, and returns
 * without waiting for it.
 */
package app.bottomsheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.anchoredDraggableEffect(state: DragOffsetCallback<*>, value: Float) {
    launch { state.settle(value) }
}

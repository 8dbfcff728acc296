/*
 * Pairs a DragState with the integer android Point where the drag was reported.
 */
package app.map.state

import android.graphics.Point

data class DragEvent(
    val state: DragState,
    val point: Point
)

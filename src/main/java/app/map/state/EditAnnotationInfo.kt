/*
 * Pairs an edited marker with its optional replacement; dragging the original is off by default.
 */
package app.map.state

import app.map.marker.Marker

data class EditAnnotationInfo(
    val original: Marker,
    val new: Marker?,
    val allowDragOriginal: Boolean = false
)

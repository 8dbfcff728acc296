/*
 * Holds one map annotation with its text already formatted for the bottom sheet.
 */
package app.bottomsheet

import app.map.marker.Marker

data class AnnotationDisplay(
    val id: Long,
    val type: String,
    val markerInfo: Marker,
    val address: String,
    val note: String?,
    val expires: String?,
    val createdText: String?,
    val selected: Boolean
)

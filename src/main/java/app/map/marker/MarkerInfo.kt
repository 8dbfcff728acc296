/*
 * Common contract for map markers: coordinates, marker type and interaction flags.
 */
package app.map.marker

import app.dao.MapItem

interface MarkerInfo : MapItem {
    val lat: Double
    val lon: Double
    val type: MarkerType
    val isDraggable: Boolean
    val isClickable: Boolean
}

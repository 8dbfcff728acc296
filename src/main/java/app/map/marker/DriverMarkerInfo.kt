/*
 * Holds one driver's marker data as a MarkerInfo and MapItem: id, initials, active state,
 * coordinates and display flags, with its type defaulting to DRIVER_MARKER.
 */
package app.map.marker

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng

data class DriverMarkerInfo(
    val id: Long,
    val initials: String,
    val isActive: Boolean,
    override val type: MarkerType = MarkerType.DRIVER_MARKER,
    override val lat: Double,
    override val lon: Double,
    val sequence: Int = 0,
    val showNumber: Boolean = false,
    val draggable: Boolean = false,
    val selected: Boolean = false,
    val clickable: Boolean = true,
): MarkerInfo, MapItem {

    /**
     * A driver marker is never draggable, whatever the draggable field holds.
     */
    override val isDraggable: Boolean
        get() = false

    override val isClickable: Boolean
        get() = clickable

    override val googleLatLng = LatLng(lat, lon)
}

/*
 * Holds one door marker's id, type, coordinates and display flags, so it can serve both as a
 * MarkerInfo for drawing and as a MapItem.
 */
package app.map.marker

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng

data class DoorMarkerInfo(
    val id: Long,
    override val type: MarkerType,
    override val lat: Double,
    override val lon: Double,
    val sequence: Int = 0,
    val showNumber: Boolean = false,
    val draggable: Boolean = false,
    val selected: Boolean = false,
    val clickable: Boolean = false,
): MarkerInfo, MapItem {

    override val isDraggable: Boolean
        get() = draggable

    override val isClickable: Boolean
        get() = false

    /**
     * Built once at construction from lat and lon.
     */
    override val googleLatLng = LatLng(lat, lon)
}

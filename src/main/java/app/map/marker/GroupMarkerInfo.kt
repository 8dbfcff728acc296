/*
 * Describes a group marker at a coordinate that is never draggable or clickable, with its z-index
 * taken from the GROUP marker type and a LatLng built for the map.
 */
package app.map.marker

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng

data class GroupMarkerInfo(
    override val lat: Double,
    override val lon: Double,
    val id: Long,
) : MarkerInfo, MapItem {

    override val type = MarkerType.GROUP
    /**
     * Copied from the type when the instance is created, so it holds the same value that
     * toMarkerOptions passes to the map.
     */
    val zIndex = type.zIndex
    val showNumber = false
    val selected = false
    val sequence = 0
    override val isDraggable: Boolean
        get() = false
    override val isClickable: Boolean
        get() = false
    override val googleLatLng = LatLng(lat, lon)

    /**
     * Combines id, the coordinates and per-class constants with the usual multiply-by-31 chain;
     * only id, lat and lon take part in the generated equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + lat.hashCode()
        result = result * 31 + lon.hashCode()
        result = result * 31 + sequence
        result = result * 31 + zIndex.hashCode()
        result = result * 31 + showNumber.hashCode()
        result = result * 31 + isDraggable.hashCode()
        result = result * 31 + selected.hashCode()
        result = result * 31 + isClickable.hashCode()
        return result
    }

    override fun toString(): String =
        "GroupMarkerInfo(id=$id, type=$type, lat=$lat, lon=$lon, sequence=$sequence, zIndex=$zIndex, showNumber=$showNumber, draggable=$isDraggable, selected=$selected, clickable=$isClickable)"

}

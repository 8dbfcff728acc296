/*
 * Describes a numbered marker whose type, sequence number and z-index are all supplied by the
 * caller; showNumber is always true and the marker is never draggable or clickable.
 */
package app.map.marker

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng

/**
 * toMarkerOptions sets the z-index from type.zIndex, not from the zIndex stored here.
 */
data class NumberMarkerInfo(
    val id: Long,
    override val type: MarkerType,
    override val lat: Double,
    override val lon: Double,
    val sequence: Int,
    val zIndex: Float,
) : MarkerInfo, MapItem {

    val showNumber = true
    override val isDraggable: Boolean
        get() = false
    override val isClickable: Boolean
        get() = false
    val selected = false
    override val googleLatLng = LatLng(lat, lon)

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + lat.hashCode()
        result = result * 31 + lon.hashCode()
        // The sequence is added directly, so for example sequence 3 adds 3 after the running value
        // is multiplied by 31.
        result = result * 31 + sequence
        result = result * 31 + zIndex.hashCode()
        result = result * 31 + showNumber.hashCode()
        result = result * 31 + isDraggable.hashCode()
        result = result * 31 + selected.hashCode()
        result = result * 31 + isClickable.hashCode()
        return result
    }

    override fun toString(): String =
        "NumberMarkerInfo(id=$id, type=$type, lat=$lat, lon=$lon, sequence=$sequence, zIndex=$zIndex, showNumber=$showNumber, draggable=$isDraggable, selected=$selected, clickable=$isClickable)"

}

/*
 * Describes a fixed entry-point marker at a coordinate that is never draggable or clickable,
 * carrying an id and a Google LatLng prepared for the map layer.
 */
package app.map.marker

import app.map.marker.MarkerType
import com.google.android.gms.maps.model.LatLng
import app.dao.MapItem

data class EntryPointMarkerInfo(
    override val lat: Double,
    override val lon: Double,
    val id: Long,
) : MarkerInfo, MapItem {

    override val type = MarkerType.ENTRY_POINT
    /**
     * Built once from lat and lon when the instance is created; copy() with new coordinates builds
     * a fresh LatLng.
     */
    override val googleLatLng = LatLng(lat, lon)
    val showNumber = false
    override val isDraggable: Boolean
        get() = false
    override val isClickable: Boolean
        get() = false
    val sequence = 0
    val selected = false

    /**
     * The generated equals compares only the constructor values id, lat and lon; the other hashed
     * terms are constants of this class, so equal instances still hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + lat.hashCode()
        result = result * 31 + lon.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + sequence
        result = result * 31 + showNumber.hashCode()
        result = result * 31 + isDraggable.hashCode()
        result = result * 31 + selected.hashCode()
        result = result * 31 + isClickable.hashCode()
        return result
    }

    override fun toString(): String =
        "EntryPointMarkerInfo(id=$id, lat=$lat, lon=$lon, type=$type, sequence=$sequence, showNumber=$showNumber, draggable=$isDraggable, selected=$selected, clickable=$isClickable)"
}

/*
 * Describes the marker for the currently selected point, with selected fixed to true, an id that
 * defaults to 0, and no dragging or clicking.
 */
package app.map.marker

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng

/**
 * When id is omitted, two instances at the same lat and lon are equal, since equals compares only
 * id, lat and lon.
 */
data class SelectedMarkerInfo(
    val id: Long = 0L,
    override val lat: Double,
    override val lon: Double,
) : MarkerInfo, MapItem {

    override val type = MarkerType.SELECTED
    val showNumber = false
    override val isDraggable: Boolean
        get() = false
    override val isClickable: Boolean
        get() = false
    val selected = true
    val sequence = 0
    override val googleLatLng = LatLng(lat, lon)

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + lat.hashCode()
        result = result * 31 + lon.hashCode()
        result = result * 31 + sequence
        result = result * 31 + showNumber.hashCode()
        result = result * 31 + isDraggable.hashCode()
        // selected is true here, so this term adds 1231, where the other marker classes add 1237
        // for false.
        result = result * 31 + selected.hashCode()
        result = result * 31 + isClickable.hashCode()
        return result
    }

    override fun toString(): String =
        "SelectedMarkerInfo(id=$id, type=$type, lat=$lat, lon=$lon, sequence=$sequence, showNumber=$showNumber, draggable=$isDraggable, selected=$selected, clickable=$isClickable)"

}

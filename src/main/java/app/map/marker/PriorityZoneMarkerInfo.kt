/*
 * Describes a numbered priority-zone marker; unlike the other marker kinds here, it reports itself
 * clickable through the clickable field.
 */
package app.map.marker

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng

data class PriorityZoneMarkerInfo(
    val id: Long,
    override val lat: Double,
    override val lon: Double,
    val sequence: Int,
) : MarkerInfo, MapItem {

    override val type = MarkerType.PRIORITY_ZONE
    val showNumber = true
    override val isDraggable: Boolean
        get() = false
    /**
     * Because this is a getter, reading clickable, which is declared below, works: it runs only
     * after construction has set clickable to true.
     */
    override val isClickable: Boolean
        get() = clickable
    val selected = false
    val clickable = true
    override val googleLatLng = LatLng(lat, lon)

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + lat.hashCode()
        result = result * 31 + lon.hashCode()
        result = result * 31 + sequence
        result = result * 31 + showNumber.hashCode()
        result = result * 31 + isDraggable.hashCode()
        result = result * 31 + selected.hashCode()
        // Hashes clickable directly rather than isClickable; both are true, so this term adds
        // 1231.
        result = result * 31 + clickable.hashCode()
        return result
    }

    override fun toString(): String =
        "PriorityZoneMarkerInfo(id=$id, type=$type, lat=$lat, lon=$lon, sequence=$sequence, showNumber=$showNumber, draggable=$isDraggable, selected=$selected, clickable=$clickable)"

}

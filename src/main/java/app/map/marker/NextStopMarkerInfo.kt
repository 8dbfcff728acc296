/*
 * Describes the next-stop marker, whose type comes from the caller, together with two radii and a
 * flag for each saying whether it is shown. It is never draggable or clickable, and
 * toMarkerOptions does not use the radius values.
 */
package app.map.marker

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng

/**
 * All eight constructor values, including both flags and both radii, take part in the generated
 * equals, so changing one radius produces a new, unequal marker.
 */
data class NextStopMarkerInfo(
    val id: Long,
    override val type: MarkerType,
    override val lat: Double,
    override val lon: Double,
    val showAutoDeliverRadius: Boolean,
    val autoDeliverRadius: Double,
    val showAutoDeliverInclusionRadius: Boolean,
    val autoDeliverInclusionRadius: Double,
) : MarkerInfo, MapItem {

    override val isDraggable: Boolean
        get() = false
    override val isClickable: Boolean
        get() = false
    val showNumber = false
    val selected = false
    val sequence = 0
    override val googleLatLng = LatLng(lat, lon)

    /**
     * The Doubles go through Double.hashCode, which mixes the high and low 32 bits of their bit
     * pattern; each Boolean term adds 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + lat.hashCode()
        result = result * 31 + lon.hashCode()
        result = result * 31 + sequence
        result = result * 31 + showNumber.hashCode()
        result = result * 31 + isDraggable.hashCode()
        result = result * 31 + selected.hashCode()
        result = result * 31 + showAutoDeliverRadius.hashCode()
        result = result * 31 + autoDeliverRadius.hashCode()
        result = result * 31 + showAutoDeliverInclusionRadius.hashCode()
        result = result * 31 + autoDeliverInclusionRadius.hashCode()
        result = result * 31 + isClickable.hashCode()
        return result
    }

    override fun toString(): String =
        "NextStopMarkerInfo(id=$id, type=$type, lat=$lat, lon=$lon, sequence=$sequence, showNumber=$showNumber, draggable=$isDraggable, selected=$selected, showAutoDeliverRadius=$showAutoDeliverRadius, autoDeliverRadius=$autoDeliverRadius, showAutoDeliverInclusionRadius=$showAutoDeliverInclusionRadius, autoDeliverInclusionRadius=$autoDeliverInclusionRadius, clickable=$isClickable)"

}

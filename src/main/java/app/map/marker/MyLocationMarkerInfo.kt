/*
 * Describes the user's own position marker, with an optional bearing, size and primary color, a
 * fixed id of 0 and sequence -1; it is never draggable or clickable.
 */
package app.map.marker

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng
import com.talsatro.base.api.models.preferences.MarkerSize

data class MyLocationMarkerInfo(
    override val lat: Double,
    override val lon: Double,
    val bearing: Float? = null,
    val size: MarkerSize? = null,
    val primaryColor: Int? = null,
) : MarkerInfo, MapItem {

    override val type = MarkerType.MY_LOCATION
    val showNumber = false
    override val isDraggable: Boolean
        get() = false
    override val isClickable: Boolean
        get() = false
    val sequence = -1
    val selected = false
    /**
     * Fixed at 0 and declared outside the constructor, so it plays no part in equals and every
     * instance starts its hash from 0.
     */
    val id: Long = 0L
    override val googleLatLng = LatLng(lat, lon)

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + lat.hashCode()
        result = result * 31 + lon.hashCode()
        result = result * 31 + type.hashCode()
        // A null optional adds 0 before the next multiply by 31; equals still compares lat, lon,
        // bearing, size and primaryColor.
        result = result * 31 + (bearing?.hashCode() ?: 0)
        result = result * 31 + (size?.hashCode() ?: 0)
        result = result * 31 + (primaryColor?.hashCode() ?: 0)
        // With sequence -1 this step subtracts 1; any overflow in the chain simply wraps in Int
        // arithmetic.
        result = result * 31 + sequence
        result = result * 31 + showNumber.hashCode()
        result = result * 31 + isDraggable.hashCode()
        result = result * 31 + selected.hashCode()
        result = result * 31 + isClickable.hashCode()
        return result
    }

    override fun toString(): String =
        "MyLocationMarkerInfo(id=$id, lat=$lat, lon=$lon, type=$type, bearing=$bearing, size=$size, primaryColor=$primaryColor, sequence=$sequence, showNumber=$showNumber, draggable=$isDraggable, selected=$selected, clickable=$isClickable)"

}

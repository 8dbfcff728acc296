/*
 * Holds a map terminal's display and interaction settings and exposes them through the MarkerInfo
 * and MapItem contracts.
 */
package app.map.marker

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng

data class TerminalMarkerInfo(
    val id: Long,
    val name: String,
    val street: String?,
    val cityState: String,
    val zip: String?,
    override val lat: Double,
    override val lon: Double,
    override val type: MarkerType = MarkerType.TERMINAL,
    val sequence: Int = 0,
    val showNumber: Boolean = false,
    val draggable: Boolean = false,
    val selected: Boolean,
    val clickable: Boolean = true
) : MarkerInfo, MapItem {
    /**
     * The interface flags simply forward the constructor's draggable and clickable values.
     */
    override val isDraggable: Boolean get() = draggable

    /**
     * Built once at construction from the immutable lat and lon, so it always matches them.
     */
    override val googleLatLng: LatLng = LatLng(lat, lon)
    override val isClickable: Boolean get() = clickable

    // A 0.0 coordinate is treated as "no location known"
    val hasLocation: Boolean = lat != 0.0 && lon != 0.0
}

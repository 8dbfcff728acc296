package app.map.marker

import com.google.android.gms.maps.model.LatLng

/** The marker of a stop itself: where it is, its kind and what its label shows. */
data class StopMarkerInfo(
    val id: Long,
    override val type: MarkerType,
    override val lat: Double,
    override val lon: Double,
    val name: String? = null,
    val address: String? = null,
    val sequence: Int = 0,
    val keyOf: String? = null,
    val hidden: Boolean = false,
    val classification: String? = null,
    val draggable: Boolean = false,
) : MarkerInfo {
    override val isDraggable: Boolean get() = draggable
    override val isClickable: Boolean get() = true
    override val googleLatLng: LatLng get() = LatLng(lat, lon)
    val latLng: LatLng get() = googleLatLng

    /** A stop with a classification shows it as a label. */
    val hasLabel: Boolean get() = !classification.isNullOrEmpty()
}

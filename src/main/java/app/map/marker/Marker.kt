package app.map.marker

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/** An annotation marker placed on the map: its id, kind and position. */
data class Marker(
    val id: Long,
    override val type: MarkerType,
    override val lat: Double,
    override val lon: Double,
    // Set while the annotation editor drags the marker (EditAnnotationManager.onDrag).
    val isDragging: Boolean = false,
) : MarkerInfo {

    /** The kinds of change between two versions of the same marker. */
    enum class MarkerChange { LOCATION, TYPE }

    val latitude: Double get() = lat
    val longitude: Double get() = lon
    override val isDraggable: Boolean get() = false
    override val isClickable: Boolean get() = true
    override val googleLatLng: LatLng get() = LatLng(latitude, longitude)

    val position: LatLng get() = googleLatLng
    val latLng: LatLng get() = googleLatLng

    fun createMarkerOptions(): MarkerOptions = toMarkerOptions()
}

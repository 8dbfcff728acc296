package app.map.state

/**
 * Plain Doubles; no range check or wrapping is applied.
 */
data class GCLatLng(
    val lat: Double,
    val lng: Double
)

/** The map code also names this point GeoLatLng. */
typealias GeoLatLng = GCLatLng

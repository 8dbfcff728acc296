/*
 * Directed point pair: as a data class, Segment(a, b) is not equal to Segment(b, a).
 */
package galroro

import app.map.state.GeoLatLng

data class Segment(
    val p1: GeoLatLng,
    val p2: GeoLatLng
)

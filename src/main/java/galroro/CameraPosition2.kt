/*
 * Immutable snapshot of camera target, zoom, tilt and bearing, printed under the GCCameraPosition
 * label.
 */
package galroro

import app.map.state.GeoLatLng

data class CameraPosition2 (
    val target: GeoLatLng,
    val zoom: Double,
    val tilt: Double,
    val bearing: Double
) {
    override fun toString(): String =
        "GCCameraPosition(target=$target, zoom=$zoom, tilt=$tilt, bearing=$bearing)"
}

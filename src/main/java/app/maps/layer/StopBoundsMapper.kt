/*
 * Converts stops into map coordinates, skipping any stop whose latitude or longitude is exactly
 * zero.
 */
package app.maps.layer

import app.map.state.GeoLatLng
import app.map.state.googleLatLngToGeoLatLng
import com.talsatro.base.api.models.Stop

class StopBoundsMapper {
    fun map(stops: List<Stop>): List<GeoLatLng> =
        stops
            .filter { it.latitude != 0.0 && it.longitude != 0.0 }
            .map { it.googleLatLng.googleLatLngToGeoLatLng() }
}

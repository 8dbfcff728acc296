/*
 * Collects map points from active routes, keeping each driver's last location only when its
 * latitude is in 7..84 and its longitude is in -168..-52; routes with no location, or a location
 * outside that range, are skipped.
 */
package app.maps.layer

import app.admin.ActiveRouteState
import app.map.state.GeoLatLng
import app.map.state.googleLatLngToGeoLatLng

class DriverMapBoundsCollector {

    suspend fun collect(
        routes: List<ActiveRouteState>,
    ): List<GeoLatLng> {
        return routes.mapNotNull {
            it.driverLastLocation
                ?.googleLatLng
                ?.takeIf { latLng -> latLng.latitude in 7.0..84.0 && latLng.longitude in -168.0..-52.0 }
                ?.googleLatLngToGeoLatLng()
        }
    }
}

/*
 * Converts between the app's GCLatLng and GCGeoBox types and the Google Maps, address-feature,
 * marker and stop models, and maps MapScheme to the Compose MapType. Every function here is an
 * extension; reverseGeocode alone calls the platform Geocoder.
 */
package app.map.state

import timber.log.Timber
import android.content.Context
import android.location.Geocoder
import app.map.marker.MarkerInfo
import app.maps2.MapScheme
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.talsatro.base.api.models.ReverseGeoAddress
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.subzones.AddressFeatureGeom
import com.google.maps.android.compose.MapType

/** Points of the first ring; each coordinate pair holds the longitude first and the latitude last */
fun AddressFeatureGeom.toGeoLatLngs(): List<GCLatLng> {
    // Only the first ring is read, and c.first() throws if there are no rings; a pair [10.0, 50.0]
    // yields lat 50.0 and lng 10.0, and entries with fewer than two values are dropped.
    return c.first().map { coords ->
        if (coords.size > 1) {
            GCLatLng(lat = coords.last(), lng = coords.first())
        } else {
            null
        }
    }.filterNotNull()
}

fun MarkerInfo.toGeoLatLng() = GCLatLng(
    lat = lat,
    lng = lon
)

fun Stop.stopToGeoLatLng() = GCLatLng(
    lat = latitude,
    lng = longitude
)

/** Convert Google's LatLngBounds into our GCGeoBox of southwest and northeast corners */
fun LatLngBounds.toGeoBox(): GCGeoBox {
    val southwest = this.southwest.googleLatLngToGeoLatLng()
    val northeast = this.northeast.googleLatLngToGeoLatLng()
    return GCGeoBox(southwest, northeast)
}

fun LatLng.googleLatLngToGeoLatLng() = GCLatLng(
    lat = latitude,
    lng = longitude
)

/**
 * The when is exhaustive, so a new MapScheme value needs a branch here before it compiles.
 */
fun MapScheme.toGalroRoType() = when (this) {
    MapScheme.NORMAL -> MapType.NORMAL
    MapScheme.SATELLITE -> MapType.SATELLITE
    MapScheme.HYBRID -> MapType.HYBRID
}

fun GCLatLng.toGoogleLatLng() = LatLng(lat, lng)

fun GCLatLng.reverseGeocode(context: Context): ReverseGeoAddress {
    // Requests at most one result and keeps its first address line; any exception is logged and
    // gives a null address instead of propagating.
    val address = try {
        Geocoder(context).getFromLocation(lat, lng, 1)
            ?.firstOrNull()
            ?.getAddressLine(0)
    } catch (e: Exception) {
        Timber.e(e, "Failed to reverse geocode location")
        null
    }
    return ReverseGeoAddress(address)
}

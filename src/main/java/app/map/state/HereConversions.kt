package app.map.state

import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates

/** The point as HERE map coordinates. */
fun GCLatLng.toGeoCoordinates() = GeoCoordinates(lat, lng)

/** A HERE box as our GCGeoBox of southwest and northeast corners. */
fun GeoBox.toBoundingBox() = GCGeoBox(
    GCLatLng(southWestCorner.latitude, southWestCorner.longitude),
    GCLatLng(northEastCorner.latitude, northEastCorner.longitude)
)

/** HERE map coordinates as our GCLatLng (the conversion the listed merged ServiceProvider holds). */
object HereLatLng {
    fun toLatLng(geoCoordinates: GeoCoordinates) = GCLatLng(geoCoordinates.latitude, geoCoordinates.longitude)

    fun toGeoCoordinates(latLng: GCLatLng) = latLng.toGeoCoordinates()
}

package app.map.state

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max

/** The Google map's camera box: the same south-west/north-east box as GCGeoBox (GeoBox2). */
typealias MapBounds = GCGeoBox

fun MapBounds.toLatLngBounds(): LatLngBounds =
    LatLngBounds(southWest.toGoogleLatLng(), northEast.toGoogleLatLng())

fun LatLngBounds.toMapBounds(): MapBounds = toGeoBox()

/**
 * A camera on the box's centre, zoomed so that the larger of its two spans fits the screen
 * (each zoom step halves the span, 360 degrees of longitude at zoom 0), kept within 1..21.
 */
fun MapBounds.toCameraPosition(): CameraPosition {
    val span = max(abs(northEast.lat - southWest.lat), abs(northEast.lng - southWest.lng))
    val zoom = if (span <= 0.0) 21.0 else (ln(360.0 / span) / ln(2.0)).coerceIn(1.0, 21.0)
    return CameraPosition.fromLatLngZoom(center.toGoogleLatLng(), zoom.toFloat())
}

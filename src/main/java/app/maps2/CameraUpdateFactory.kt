/*
 * Builds batches of camera update events: each function wraps one or more MapCameraUpdate2 steps
 * in a GCCameraUpdateEvents with an animation timing. fromPositionAndZoom delegates to
 * fromPosition with no rotation.
 */
package app.maps2

import app.map.state.GeoBox2
import app.map.state.GeoLatLng

fun fromBounds(
    bounds: GeoBox2,
    padding: GCCameraUpdatePaddingPercent? = null,
    speed: CameraAnimationTiming,
) = GCCameraUpdateEvents(listOf(MapCameraUpdate2.BoundsUpdate(bounds, padding)), speed)

fun fromPosition(
    position: GeoLatLng,
    zoom: Double? = null,
    bearing: Double? = null,
    tilt: Double? = null,
    speed: CameraAnimationTiming,
): GCCameraUpdateEvents {

    // Position always comes first. Zoom is added only when given, and a rotate step only when
    // bearing and tilt are both non-null, so zoom 17.0 with only bearing set yields two updates.
    val positionUpdate = listOfNotNull(
        MapCameraUpdate2.PositionUpdate(position),
        zoom?.let { MapCameraUpdate2.ZoomUpdate(zoom = it) },
        if (bearing != null && tilt != null)
            MapCameraUpdate2.RotateUpdate(bearing = bearing, tilt = tilt) else null
    )

    return GCCameraUpdateEvents(positionUpdate, speed)
}

fun fromPositionAndZoom(
    position: GeoLatLng,
    zoom: Double? = null,
    speed: CameraAnimationTiming,
) = fromPosition(position = position, zoom = zoom, speed = speed, tilt = null, bearing = null)

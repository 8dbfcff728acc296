/*
 * Rebuilds the priority-zone marker group from a list of positions, clearing it first so only the
 * given markers remain.
 */
package app.drive.markers

import app.map.marker.MarkerType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal suspend fun PriorityZonesImpl.`setMarkersCoroutine`(markers: ArrayList<LatLng>) {
    val group = zoneGroup
    group.clear()
    // Each marker is centred on its position and labelled with its 1-based order, so index 2 gets
    // the text 3.
    markers.forEachIndexed { index, latLng ->
        val coordinateMarker = MarkerOptions().apply {
            anchor(0.5f, 0.5f)
            position(latLng)
            zIndex(MarkerType.PRIORITY_ZONE.zIndex)
            icon(
                koinService.value.bgGetBitmapWithTextDescriptor(
                    context,
                    MarkerType.PRIORITY_ZONE,
                    (index + 1).toString(),
                ),
            )
        }
        group.addMarker(coordinateMarker)
    }
}

/*
 * Converts each address feature into one map marker, keeping list order, placed at the center of
 * the feature's bounds and carrying its id, label and rotation.
 */
package app.map

import app.drive.markers.SubzoneMarker
import app.map.state.SubZoneAddressFeature
import app.map.state.toGoogleLatLng

/**
 * Conveniences for mapping [SubZoneAddressFeature]s to lists of [SubzoneMarker]s.
 */
fun List<SubZoneAddressFeature>.toMarkers(): List<SubzoneMarker> {
    // An empty feature list yields an empty marker list.
    return map {
        SubzoneMarker(
            featureId = it.id,
            latLng = it.bounds.center.toGoogleLatLng(),
            text = it.label,
            rotation = it.rotation,
            null,
        )
    }
}

package app.drive.markers

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

/**
 * A sub-zone's label on the Google map: the feature's label text at its centre, turned by its rotation, and the
 * label's bitmap once it is drawn (null until then). `app/map/MarkerMapper` builds it from the features and
 * [SubzonesMapLayer] draws it, keyed by [id].
 */
data class SubzoneMarker(
    val featureId: String,
    val latLng: LatLng,
    val text: String,
    val rotation: Double?,
    val icon: BitmapDescriptor?,
) {
    val id: String get() = featureId
    val position: LatLng get() = latLng
    val label: String get() = text
}

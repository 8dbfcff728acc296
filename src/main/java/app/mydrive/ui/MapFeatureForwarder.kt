package app.mydrive.ui

import app.map.state.GeoLatLng
import mapstate.MapFeatureType
import app.map.marker.MarkerInfo
import app.mydrive.MyDriveViewModel

/**
 * Forwards the given map feature, marker and position to the view model.
 */
fun MapFeatureForwarder(
    viewModel: MyDriveViewModel,
    type: MapFeatureType,
    markerInfo: MarkerInfo,
    latLng: GeoLatLng
) {
    // All three arguments pass through unchanged, in the order the view model takes them.
    viewModel.onMapFeatureClick(type, markerInfo, latLng)
}

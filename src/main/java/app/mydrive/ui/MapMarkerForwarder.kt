package app.mydrive.ui

import app.map.marker.MarkerInfo
import app.mydrive.MyDriveViewModel

/**
 * Forwards the given marker to the view model.
 */
fun MapMarkerForwarder(viewModel: MyDriveViewModel, markerInfo: MarkerInfo) {
    // Only forwards; what a marker click does is decided by the view model.
    viewModel.markerPressed(markerInfo)
}

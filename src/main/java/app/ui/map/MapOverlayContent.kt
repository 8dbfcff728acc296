package app.ui.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.map.state.SubZonesLayerState
import app.mydrive.ui.HereMyLocationMarker as MyLocationLayer
import app.mydrive.ui.drawFeatureLabels
import app.result.Result

/** Overlay content of the HERE map: feature labels once the features are loaded, then the own location. */
@Composable
internal fun MapOverlayContent(
    featuresRes: Result<SubZonesLayerState>,
    subZones: SubZonesState,
    viewModel: SubZonesViewModel,
    layerVisible: State<Boolean>,
) {
    // Labels are drawn only for a successful result. Loading or failed results draw none.
    if (featuresRes is Result.Success) {
        drawFeatureLabels(layerVisible.value, subZones)
    }
    // Drawn whatever the features result is, and enabled only while fine location is not denied.
    MyLocationLayer(!viewModel.permissions.isFineLocationDenied(), viewModel.myLocationMarker)
}

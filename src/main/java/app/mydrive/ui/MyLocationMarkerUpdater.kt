package app.mydrive.ui

import kotlinx.coroutines.CoroutineScope
import app.map3.MarkerState
import app.map.state.toGeoLatLng
import app.map.marker.MyLocationMarkerInfo

suspend fun MyLocationMarkerUpdater(
    markerState: MarkerState,
    scope: CoroutineScope,
    myLocationMarkerInfo: MyLocationMarkerInfo
) {
    val target = myLocationMarkerInfo.toGeoLatLng()
    // A missing bearing stays null here rather than defaulting to 0.0 like the initial rotation.
    val targetBearing = myLocationMarkerInfo.bearing?.toDouble()

    // Animate the marker to the new position; without a bearing the current one is kept.
    markerState.animateTo(scope, target, targetBearing)
}

/*
 * Compose entry points for one 3D marker on the map. rememberMarkerState keeps a MarkerState
 * across recompositions. markerContent creates the marker node once through Marker3DCreator and
 * re-applies position and bearing whenever those state values change.
 */
package app.map3

import android.graphics.Bitmap
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.map.state.GeoLatLng
import markers.BearingUpdater
import app.map.state.toGeoCoordinates

@Composable
fun rememberMarkerState(
    position: GeoLatLng,
    bearingDegrees: Double = 0.0,
): MarkerState {
    // There are no keys, so later position or bearing arguments are ignored after the first
    // composition. Changes must go through the state itself.
    return remember {
        MarkerState(
            position = position,
            bearing = bearingDegrees,
        )
    }
}

@Composable
fun markerContent(
    state: MarkerState,
    image: Bitmap,
) {
    // This works only inside a composition driven by MapNodeApplier. Any other applier throws a
    // ClassCastException.
    val mapView = (currentComposer.applier as MapNodeApplier).mapView
    ComposeNode<Marker3DNode, MapNodeApplier>(
        factory = { Marker3DCreator(image, state, mapView, 0).invoke() as Marker3DNode },
        update = {
            set(state.position) { marker3d.coordinates = state.position.toGeoCoordinates() }
            set(state.bearingState.doubleValue, BearingUpdater(state, 1))
        },
    )
}

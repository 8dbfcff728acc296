/*
 * Shows either the handler's annotation markers or, during an edit, one draggable marker. Both
 * branches read state flows, and only the edit branch reports back, through onEvent when a drag
 * ends.
 */
package annotations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import app.map.marker.Marker as MapMarker
import app.map.state.DragState
import app.map.state.googleLatLngToGeoLatLng
import app.maps.MapHandler2
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState
import kotlinx.coroutines.flow.drop
import ui.maps.annotations.AnnotationsViewModel

/**
 * The annotations of [handler]'s layer as map markers (a tap selects one); while an annotation is
 * edited, its marker can be dragged and the view model gets the dropped position.
 */
@Composable
@GoogleMapComposable
fun AnnotationMarkers(handler: MapHandler2, viewModel: AnnotationsViewModel) {
    // A null edit state selects the list branch, and a change in this flow recomposes into the
    // other branch.
    val editing = viewModel.stateHolder.editState.collectAsState().value
    if (editing == null) {
        handler.annotationFlow.collectAsState().value.forEach { marker ->
            Marker(
                state = rememberMarkerState(key = "annotation-${marker.id}", position = LatLng(marker.lat, marker.lon)),
                onClick = { handler.onMarkerClick(marker); true },
            )
        }
    } else {
        // The edit's new marker, when set, wins over the original.
        val edited: MapMarker = editing.new ?: editing.original
        // The id in the key gives each edited annotation its own marker state.
        val state = rememberMarkerState(key = "edit-${edited.id}", position = LatLng(edited.lat, edited.lon))
        Marker(state = state, draggable = true)
        LaunchedEffect(state) {
            // drop(1) skips the value that snapshotFlow emits at once, so END fires only when a
            // drag stops.
            snapshotFlow { state.isDragging }.drop(1).collect { dragging ->
                if (!dragging) viewModel.onEvent(DragState.END, edited, state.position.googleLatLngToGeoLatLng())
            }
        }
    }
}

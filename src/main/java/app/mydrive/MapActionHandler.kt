/*
 * One callback class serves three map actions chosen by kind, with owner and payload cast to what
 * each case needs. Kind 0 persists a set of stop ids, and kind 1 cancels any search job and
 * changes a stop's status. Any other kind projects a drag point to map coordinates.
 */
package app.mydrive

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import app.ui.compose2.StopDisplay
import app.map.state.DragEvent
import app.map.state.googleLatLngToGeoLatLng

class MapActionHandler(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // If owner or payload do not match the kind, these casts throw ClassCastException.
                val vm = owner as AbsStopsViewModel
                vm.persistStops(payload as Set<Long>)
            }
            1 -> {
                val vm = owner as MyDriveViewModel
                val stop = payload as StopDisplay
                vm.cancelSearchJob?.cancel(null)
                vm.changeStopStatus(stop, true)
            }
            else -> {
                // Only this case reads the invoked value. For kind 2, a DragEvent's screen point
                // becomes a Google LatLng, which is converted before it reaches the view model.
                val dragEvent = value as DragEvent
                val cameraPositionState = owner as CameraPositionState
                val viewModel = payload as MyDriveViewModel
                val projection = cameraPositionState.projection
                // Without a map projection the drag position falls back to 0,0.
                val googleLatLng = projection?.fromScreenLocation(dragEvent.point) ?: LatLng(0.0, 0.0)
                viewModel.onMarkerDragged(dragEvent.state, googleLatLng.googleLatLngToGeoLatLng())
            }
        }
    }
}

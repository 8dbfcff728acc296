package app.map2

import app.logging.Logger2
import app.map.marker.MarkerInfo
import app.map.state.DragState
import app.map.state.HereLatLng
import app.map3.MapListeners
import com.here.sdk.core.GeoCoordinates
import kotlin.jvm.internal.Ref

/**
 * Pick result of a long press (kind 0 of the merged [MapActionLambda]): the first draggable marker
 * starts a drag; with none under the finger the press reports its location to cameraListener.
 */
class DragPickCallback(
    private val dragState: Ref.ObjectRef<MarkerInfo?>,
    private val coordinates: GeoCoordinates?,
    private val mapListeners: MapListeners,
) : (MarkerInfo?) -> Unit {
    override fun invoke(marker: MarkerInfo?) {
        val geo = coordinates
        if (marker != null) {
            Logger2.i("Found one draggable")
            // Stored before START is reported, so the handler's later UPDATE and END events find
            // this marker.
            dragState.element = marker
            if (geo != null) {
                mapListeners.pickHandler?.invoke(DragState.START, marker, HereLatLng.toLatLng(geo))
            }
        } else if (geo != null) {
            mapListeners.cameraListener?.invoke(HereLatLng.toLatLng(geo))
        }
    }
}

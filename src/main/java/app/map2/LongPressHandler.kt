/*
 * Turns long-press gestures into marker dragging or a camera callback, depending on flags in the
 * shared MapListeners. On BEGIN with pinchEnabled, a draggable marker is picked near the touch
 * point. UPDATE and END then read the marker held in the shared dragState reference and report
 * IN_FLIGHT and END positions to pickHandler. They report only while that reference holds a
 * marker.
 */
package app.map2

import app.map.state.HereLatLng as ServiceProvider
import app.map.marker.MarkerInfo
import app.map.state.DragState as DragPhase
import app.map3.MapListeners
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.mapview.MapView
import kotlin.jvm.internal.Ref

class LongPressHandler(
    val mapView: MapView,
    private val mapListeners: MapListeners,
    private val dragState: Ref.ObjectRef<MarkerInfo?>
) : com.here.sdk.gestures.LongPressListener {

    override fun onLongPress(
        state: GestureState,
        origin: Point2D
    ) {
        // Null when the touch point has no geo position; a null geo skips the camera callback and
        // the UPDATE and END reports.
        val geo: com.here.sdk.core.GeoCoordinates? =
            mapView.viewToGeoCoordinates(origin)

        // -------- START -------- //
        if (state == GestureState.BEGIN) {

            // pinchEnabled takes precedence: when it is set, panEnabled is not consulted and the
            // camera listener is not called.
            if (mapListeners.pinchEnabled) {

                pickMapItems(
                    mapView = mapView,
                    point = origin,

                    filter = { it.isDraggable },

                    onResult = DragPickCallback(dragState, geo, mapListeners)
                )

            } else if (mapListeners.panEnabled) {
                geo?.let {
                    mapListeners.cameraListener?.invoke(ServiceProvider.toLatLng(it))
                }
            }
        }

        // -------- UPDATE -------- //
        if (state == GestureState.UPDATE && mapListeners.pinchEnabled) {
            val marker = dragState.element
            if (marker != null && geo != null) {
                mapListeners.pickHandler?.invoke(
                    DragPhase.IN_FLIGHT,
                    marker,
                    ServiceProvider.toLatLng(geo)
                )
            }
        }

        // -------- END -------- //
        if (state == GestureState.END && mapListeners.pinchEnabled) {
            val marker = dragState.element
            if (marker != null && geo != null) {
                mapListeners.pickHandler?.invoke(
                    DragPhase.END,
                    marker,
                    ServiceProvider.toLatLng(geo)
                )
            }
            // Cleared even when no END report was sent, so a later UPDATE without a new BEGIN
            // finds no marker.
            dragState.element = null
        }
    }

}

/*
 * Reports pan gestures as drag phases to featureListener, converting the gesture origin to a
 * lat/lng first. Reporting happens only while doubleTapEnabled is set on the shared MapListeners.
 */
package app.map2

import app.map.state.DragState as DragPhase
import app.map3.MapListeners
import app.map.state.HereLatLng as ServiceProvider
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.PanListener
import com.here.sdk.mapview.MapView
import galroro.log

class PanHandler(
    private val mapView: MapView,
    private val mapListeners: MapListeners
) : PanListener {

    override fun onPan(
        state: GestureState,
        origin: Point2D,
        translation: Point2D,
        velocity: Double
    ) {

        val geo = mapView.viewToGeoCoordinates(origin)
        // Null when the origin has no geo position; every phase is then skipped, though the log
        // line still runs with null.
        val latLng = geo?.let { ServiceProvider.toLatLng(it) }

        log("Panning detected at: $latLng")

        if (mapListeners.doubleTapEnabled) {

            when (state) {

                GestureState.BEGIN -> {
                    // Drag started
                    latLng?.let { mapListeners.featureListener?.invoke(DragPhase.START, it) }
                }

                GestureState.UPDATE -> {
                    // Continuous dragging update
                    latLng?.let { mapListeners.featureListener?.invoke(DragPhase.IN_FLIGHT, it) }
                }

                GestureState.END -> {
                    // Drag finished
                    latLng?.let { mapListeners.featureListener?.invoke(DragPhase.END, it) }
                }

                // Cancel sends no phase, so a listener that received START gets no END for a
                // cancelled pan.
                GestureState.CANCEL -> { /* ignored */ }
            }
        }
    }
}

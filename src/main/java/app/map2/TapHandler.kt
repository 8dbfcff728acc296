/*
 * Forwards taps on clickable markers to sceneListener, picking near the tap point only when
 * tapEnabled is set on the shared MapListeners.
 */
package app.map2

import app.map3.MapListeners
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.MapView

class TapHandler(
    private val mapListeners: MapListeners,
    private val mapView: MapView
) : TapListener {

    override fun onTap(point: Point2D) {

        // With tapEnabled off, no pick is made and the tap is dropped.
        if (mapListeners.tapEnabled)
            pickMapItems(
                mapView = mapView,
                point = point,
                filter = { it.isClickable },
                // A null marker is ignored (kind 1 of the listed app.maps.MapLambdaDispatcher).
                onResult = { marker -> if (marker != null) mapListeners.sceneListener?.invoke(marker) }
            )

    }
}

package app.map3

import com.here.sdk.gestures.GestureType
import com.here.sdk.mapview.MapView

/**
 * Kind 0 of the merged [GesturePanLambda]: toggles only the map's default pan action; other
 * gestures keep their state.
 */
class PanGestureUpdater(private val mapView: MapView) : (MapStateHolder, Boolean) -> Unit {
    override fun invoke(node: MapStateHolder, isEnabled: Boolean) {
        if (isEnabled) {
            mapView.gestures.enableDefaultAction(GestureType.PAN)
        } else {
            mapView.gestures.disableDefaultAction(GestureType.PAN)
        }
    }
}

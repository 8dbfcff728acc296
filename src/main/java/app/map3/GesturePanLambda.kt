/*
 * Runs one of three actions chosen by kind, casting target to the type that action needs. Kind 0
 * turns the map's default pan gesture on or off using the Boolean second argument. Kind 1 renders
 * a card, and any other kind renders the stops overview, each taking the Composer from the first
 * argument.
 */
package app.map3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.stops.StopsOverviewState
import app.stops.ui.StopsOverview
import app.ui.compose2.CardContent
import app.ui.compose2.CardModel
import com.here.sdk.gestures.GestureType
import com.here.sdk.mapview.MapView

class GesturePanLambda(
    val target: Any,
    flags: Int,
    val kind: Int,
) : (Any, Any) -> Unit {

    /**
     * Builds the kind 0 pan toggle for a map view.
     */
    constructor(mapView: MapView) : this(mapView, 0, 0)

    override fun invoke(first: Any, second: Any) {
        when (kind) {
            0 -> {
                val mapView = target as MapView
                val isEnabled = second as Boolean
                if (isEnabled) {
                    mapView.getGestures().enableDefaultAction(GestureType.PAN)
                } else {
                    mapView.getGestures().disableDefaultAction(GestureType.PAN)
                }
            }

            1 -> {
                val composer = first as Composer
                CardContent(target as CardModel, composer, updateChangedFlags(1))
            }

            else -> {
                val composer = first as Composer
                StopsOverview(target as StopsOverviewState, composer, updateChangedFlags(9))
            }
        }
    }
}

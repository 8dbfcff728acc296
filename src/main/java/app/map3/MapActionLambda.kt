/*
 * Runs one of several actions chosen by kind, casting target to the type each action needs. Kind 0
 * reshapes a polygon overlay node into a circle around the target coordinate. Kinds 1, 2 and any
 * other kind call composables for a map content lambda, a stop time or a maneuver, each taking the
 * Composer from the first argument.
 */
package app.map3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import app.map.state.GeoLatLng
import app.map.state.toGeoCoordinates
import app.navigation.ui.ManeuverData
import app.navigation.ui.renderManeuver
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopTime
import app.ui.compose2.showMap
import com.here.sdk.core.GeoCircle
import com.here.sdk.core.GeoPolygon

class MapActionLambda(
    val target: Any,
    flags: Int,
    val kind: Int,
) : (Any, Any) -> Unit {

    /**
     * Builds the kind 0 geometry updater centred on the given coordinate.
     */
    constructor(target: GeoLatLng) : this(target, 0, 0)

    override fun invoke(first: Any, second: Any) {
        when (kind) {
            0 -> {
                val node = first as PolygonOverlayNode
                val target = this.target as GeoLatLng
                // The radius value passed by the updater is not used; the circle is always 600 m.
                val circle = GeoCircle(target.toGeoCoordinates(), 600.0)
                // The circle is converted to a GeoPolygon because the node holds a map polygon,
                // and setGeometry takes polygon geometry.
                val polygon = GeoPolygon(circle)
                // The node keeps the same polygon object; only its geometry changes.
                node.polygon.setGeometry(polygon)
            }

            1 -> {
                val composer = first as Composer
                showMap(this.target as ComposableLambda, composer, updateChangedFlags(7))
            }

            2 -> {
                val composer = first as Composer
                val stop = this.target as StopDisplay
                StopTime(stop, composer, updateChangedFlags(1))
            }

            else -> {
                val composer = first as Composer
                val details = this.target as ManeuverData
                renderManeuver(details, composer, updateChangedFlags(1))
            }
        }
    }
}

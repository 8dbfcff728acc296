/*
 * Bundles several small lambdas behind one type code: pop-up options for the subzones and settings
 * routes, reading a maneuver id, and checking that a stop's marker is neither a start nor an end
 * marker.
 */
package app.ui.map

import androidx.navigation.NavOptionsBuilder
import app.di2.KoinModuleSetup
import app.navigation.ui.ManeuverData
import app.map.marker.MarkerType
import app.map.marker.StopLocation

class SubZonesNavigationFunction(private val type: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (type) {
            0 -> {
                (p1 as NavOptionsBuilder).popUpTo("subzones", SubZonesPopUpFunction(0))
            }
            // Type 1 does nothing and returns Unit.
            1 -> {

            }
            2 -> {
                (p1 as NavOptionsBuilder).popUpTo("settings", KoinModuleSetup(2))
            }
            3 -> {
                (p1 as ManeuverData).maneuverId
            }
            else -> {
                (p1 as StopLocation).marker.type !in arrayOf(MarkerType.START, MarkerType.END)
            }
        }
    }


}

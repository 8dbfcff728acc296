/*
 * Picks the street name to show for a HERE SDK maneuver. By default it uses the next road's name,
 * or its number when the name is null. When a route is given and the maneuver's span is a highway,
 * the number is preferred instead. Arrival uses the current road's name or number, and "unnamed
 * road" is the fallback when nothing is found.
 */
package app.navigation

import com.here.sdk.routing.Maneuver
import com.here.sdk.routing.ManeuverAction
import com.here.sdk.routing.Route
import com.here.sdk.routing.StreetAttributes

object RoadNames {
    @JvmStatic
    fun roadName(maneuver: Maneuver, route: Route?): String {
        val currentRoadTexts = maneuver.roadTexts
        val nextRoadTexts = maneuver.nextRoadTexts
        val names = currentRoadTexts.names.defaultValue
        val roadShields = currentRoadTexts.numbersWithDirection.defaultValue
        var nextHwyName = nextRoadTexts.names.defaultValue
        var nextHwyNumber = nextRoadTexts.numbersWithDirection.defaultValue
        // Example: next name "Main Rd" and number "A1 N" give "Main Rd" here, and "A1 N" once the
        // highway branch runs.
        var streetName = if (nextHwyName == null) nextHwyNumber else nextHwyName
        if (route != null) {
            val section = route.sections[maneuver.sectionIndex]
            // Without spans or street attributes the road counts as rural, so the name-first
            // choice stands.
            val roadType = if (section.spans.isEmpty()) {
                RoadType.RURAL
            } else {
                val span = section.spans.getOrNull(maneuver.spanIndex)
                val streetAttributes = span?.streetAttributes
                if (span != null && streetAttributes != null) {
                    // Highway attributes win over BUILT_UP_AREA; URBAN and RURAL both leave
                    // streetName unchanged.
                    if (streetAttributes.contains(StreetAttributes.CONTROLLED_ACCESS_HIGHWAY) ||
                        streetAttributes.contains(StreetAttributes.MOTORWAY) || streetAttributes.contains(
                            StreetAttributes.RAMP
                        )
                    ) {
                        RoadType.HIGHWAY
                    } else if (streetAttributes.contains(StreetAttributes.BUILT_UP_AREA)) {
                        RoadType.URBAN
                    } else {
                        RoadType.RURAL
                    }
                } else {
                    RoadType.RURAL
                }
            }
            // On highways the road number is preferred over the name
            if (roadType == RoadType.HIGHWAY) {
                streetName = nextHwyNumber ?: nextHwyName
            }
        }
        // Arrival overrides the highway choice and reads the current road, not the next one.
        if (maneuver.action == ManeuverAction.ARRIVE) {
            streetName = names ?: roadShields
        }
        return streetName ?: "unnamed road"
    }
}

/*
 * Groups the stops at one location with two feature flags used for their display.
 */
package app.map.state

import app.ui.compose2.StopInfo

data class StopDisplayState(
    val stopsInSameLocation: List<StopInfo>,
    val deliverAndGoEnabled: Boolean,
    val podEnabled: Boolean
)

/*
 * Pairs the stop location being edited with an updated location that may be null.
 */
package app.map.state

import app.map.marker.StopLocation

data class EditStopInfo(
    val original: StopLocation,
    val updated: StopLocation?
)

/*
 * Renders the list by passing both arguments unchanged to renderManeuverList.
 */
package app.navigation.ui

import androidx.compose.runtime.Composable

@Composable
fun ManeuverListBody(
    maneuvers: List<ManeuverData>,
    callbacks: DirectionsFunction,
) {
    renderManeuverList(maneuvers, callbacks)
}

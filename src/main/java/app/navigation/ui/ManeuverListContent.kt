/*
 * Inside a box, passes the maneuvers, metric flag and callbacks unchanged to renderManeuverPanel.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
fun BoxScope.ManeuverListContent(
    maneuvers: List<ManeuverData>,
    metric: Boolean,
    callbacks: DirectionsFunction,
) {
    renderManeuverPanel(maneuvers, metric, callbacks)
}

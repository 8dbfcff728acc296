package app.navigation.ui

import androidx.compose.runtime.Composable

@Composable
fun ManeuverListContent(
    maneuvers: List<ManeuverData>,
    metric: Boolean,
    callbacks: DirectionsFunction,
) {
    // Adds no layout of its own; metric only reaches renderManeuverPanel.
    renderManeuverPanel(maneuvers, metric, callbacks)
}

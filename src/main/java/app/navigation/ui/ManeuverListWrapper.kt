package app.navigation.ui

import androidx.compose.runtime.Composable

@Composable
fun ManeuverListWrapper(maneuvers: List<ManeuverData>, onSelectStop: DirectionsFunction) {
    // onSelectStop reaches renderManeuverList unchanged as its callbacks argument.
    renderManeuverList(maneuvers, onSelectStop)
}

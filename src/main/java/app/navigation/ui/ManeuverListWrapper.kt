package app.navigation.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun ManeuverListWrapper(maneuvers: List<ManeuverData>, callbacks: StopSelectionListener) {
    // The "Directions" bar over the maneuver cards; its back arrow reaches callbacks.onClose.
    Scaffold(topBar = { renderTopBar(callbacks) }) { ManeuverCardList(maneuvers, it) }
}

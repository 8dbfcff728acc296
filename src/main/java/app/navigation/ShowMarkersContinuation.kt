/*
 * Forwards the destination to the navigation map, which draws its markers.
 */
package app.navigation

import app.navigation.ui.Destination

internal suspend fun TurnByTurnNavigationManager.showMarkers(destination: Destination) {
    val map = navigationMap
    map.showMarkers(destination)
}

/*
 * Recalculates the route from the current position: the start is reset first so that
 * calculateRoute starts there, and marker drawing is handed to launchOnIo.
 */
package app.navigation

import app.navigation.ui.Destination

internal suspend fun TurnByTurnNavigationManager.recalculateRoute(destination: Destination) {
    setCurrentLocationAsStartLocation()
    launchOnIo { navigationMap.showMarkers(destination) }
    calculateRoute()
}

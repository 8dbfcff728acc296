/*
 * Starts guidance: gets location, computes the route, then marks guidance started, in order.
 */
package app.navigation

internal suspend fun TurnByTurnNavigationManager.initNavigation() {
    fetchCurrentLocation()
    calculateRoute()
    guidanceStarted = true
}

/*
 * Collects the map's camera-mode state flow, which never completes, through AutoCenterCollector.
 */
package app.navigation

internal suspend fun TurnByTurnNavigationManager.listenToAutoCenterChanges() {
    navigationMap.mode.collect(AutoCenterCollector(this))
}

/*
 * Applies each emitted camera mode to the manager, dropping modes that arrive while navigation is
 * inactive.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

internal class AutoCenterCollector(private val manager: TurnByTurnNavigationManager) :
    FlowCollector<CameraMode> {
    override suspend fun emit(value: CameraMode) {
        if (!manager.isNavigating) return
        manager.applyCameraMode(value)
    }
}

/*
 * Replaces the value of the manager's mode state with the given callback.
 */
package app.maps2

class UpdateModeAction(val manager: RouteStateManager, val listener: ModeCallback) {
    suspend fun update() {
        val driversFlow = manager.mode
        driversFlow.value = listener
    }
}

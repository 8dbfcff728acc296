package app.maps2

class UpdateModeAction(val manager: AllRoutesManager, val listener: ModeCallback) {
    suspend fun update() {
        val driversFlow = manager.driversFlow
        // Replaces the flow's current value with this listener.
        driversFlow.value = listener
    }
}

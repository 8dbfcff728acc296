package app.ui.stops

class StopSelectionSubscriber(
    private val handler: StopSelectionHandlerImpl,
) {
    suspend fun subscribe() {
        // Suspends until the flow ends; each emission reapplies selection state.
        handler.stopPostingService.stopsFlow.collect {
            handler.updateSelectionState(0)
        }
    }
}

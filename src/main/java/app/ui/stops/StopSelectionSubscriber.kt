package app.ui.stops

class StopSelectionSubscriber(
    private val handler: StopSelectionHandlerImpl,
) {
    suspend fun subscribe() {
        // Suspends until the flow ends; each sort change reapplies selection state.
        handler.stopPostingService.timeProvider.collect {
            handler.updateSelectionState(0)
        }
    }
}

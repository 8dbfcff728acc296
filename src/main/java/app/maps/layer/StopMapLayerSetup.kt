package app.maps.layer

import flows.awaitTrue

suspend fun StopMapLayer.setupStopCoroutine() {
    updatingState.awaitTrue()
    // Copies hideDeliveredStops into the filter only when animatedNextStop is set.
    if (animatedNextStop) {
        val settings = mapStateLazy.value.getSettings()
        stopFilter.expanded.value = settings.hideDeliveredStops
    }
    repositoryLazy.value.stateFlow.collect(StopFilterCollector(this))
}

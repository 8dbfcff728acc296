/*
 * It optionally copies the saved hideDeliveredStops setting into the stop filter, then reloads the
 * layer on every repository state emission.
 */
package app.maps.layer

import app.api2.collectFlow

suspend fun StopMapLayer.setupStopCoroutine() {
    collectFlow(updatingState)
    if (animatedNextStop) {
        val settings = mapStateLazy.value.loadSettings()
        stopFilter.expanded.value = settings.hideDeliveredStops
    }
    repositoryLazy.value.stateFlow.collect(StopFilterCollector(this))
}

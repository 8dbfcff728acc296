package app.maps.layer

import app.api2.collectFlow

class StopLayerAction(private val layer: MapAnnotationLayer) {
    suspend operator fun invoke() {
        collectFlow(layer.updatingState)
        // The reload starts only after collectFlow(updatingState) returns.
        layer.loadItems()
    }
}

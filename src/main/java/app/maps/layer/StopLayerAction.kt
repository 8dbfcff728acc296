package app.maps.layer

import app.api2.collectFlow

class StopLayerAction(private val layer: MapAnnotationLayer) {
    suspend operator fun invoke() {
        layer.updatingState.collectFlow()
        // The reload starts only after updatingState.collectFlow() returns.
        layer.loadItems()
    }
}

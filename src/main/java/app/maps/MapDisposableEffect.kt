/*
 * Tears down a MapScreen when its DisposableEffect leaves the composition. It first hides the
 * layers, then calls b() on each collection, then clears every component.
 */
package app.maps

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class MapDisposableEffect(
    private val scope: DisposableEffectScope,
    private val mapController: MapScreen
) : DisposableEffectResult {
    override fun dispose() {
        timber.log.Timber.i("onDestroy - $scope")
        mapController.locationTracker.setVisible(false)
        mapController.locationTracker.setLabelsVisible(false)
        mapController.mapDataGate.value.setVisible(false)
        mapController.markerProvider.setVisible(false)
        // Iterates a copy of the values, so a b() call that changes collections does not disturb
        // the loop.
        mapController.collections.values.toList()
            .forEach { it.b() }
        mapController.locationTracker.clear()
        mapController.mapDataGate.value.clear()
        mapController.markerProvider.clear()
        mapController.cameraController.clear()
        mapController.stopsRepository.clear()
        mapController.mapSettings.value.clear()

    }
}

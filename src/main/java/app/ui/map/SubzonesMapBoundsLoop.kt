package app.ui.map

import androidx.compose.runtime.snapshotFlow
import app.map.state.toBoundingBox
import galroro.GalroRoState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import timber.log.Timber

/** Reports the visible bounds of the HERE map to the view model whenever the camera changes. */
internal class SubzonesMapBoundsLoop(
    val viewModelMap: GalroRoState,
    private val viewModel: SubZonesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Conflate keeps only the newest camera while the collector is busy, so a burst of moves
        // gives one bounds update.
        val cameraFlow = snapshotFlow { viewModelMap.cameraState.cameraPosition }.conflate()
        val collector = MapBoundsCollector(viewModelMap, viewModel)
        cameraFlow.collect(collector)
    }

    /** View bounds changed */
    private class MapBoundsCollector(
        val viewModelMap: GalroRoState, private val viewModel: SubZonesViewModel) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Bounds are read from the MapView, not from the emitted value. While no view is
            // attached the box is null and nothing is reported.
            var box = viewModelMap.cameraState.mapView?.camera?.boundingBox
            if (box != null) {
                val result = box.toBoundingBox()
                Timber.i("Bounds Changed: $result")
                // The view model's box flow (preferenceStore) keeps only the most recent box.
                viewModel.preferenceStore.emit(result)
            }
        }
    }
}

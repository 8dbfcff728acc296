/*
 * Handles each selected stop id after waiting on the map-loaded flow. Every id is logged, and a
 * non-negative id also moves the camera slowly and loads the selected stop.
 */
package app.mydrive

import app.maps2.CameraAnimationTiming
import delivery.FilteredFlow
import flows.awaitFirst
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger2

class StopIdCollector(private val viewModel: MyDriveViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        awaitFirst(FilteredFlow(viewModel.mapLoaded, 1))
        Logger2.instance.i("Selected Stop Changed: $value")
        // For example, -1 is logged and then ignored, with no camera move or load.
        if (value < 0) return
        viewModel.moveCameraToSelectedStop(CameraAnimationTiming.SLOW)
        viewModel.selectedStopLoader.load()
    }
}

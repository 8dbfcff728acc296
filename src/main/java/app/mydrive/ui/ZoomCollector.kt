/*
 * Forwards each emitted camera position's zoom to the map handler as a Float and ignores zero or
 * negative zoom; a value of any other type makes the cast throw.
 */
package app.mydrive.ui

import kotlinx.coroutines.flow.FlowCollector
import galroro.CameraPosition2 as CameraPosition
import app.mydrive.MyDriveViewModel

class ZoomCollector(private val viewModel: MyDriveViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val event: CameraPosition = value as CameraPosition
        val zoom: Double = event.zoom
        if (zoom > 0.0) {
            viewModel.mapHandler.setZoom(zoom.toFloat())
            return
        }
        return
    }
}

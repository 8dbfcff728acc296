/*
 * Turns each emitted camera position into a bounds update on the view model. When the map view,
 * its camera and the camera's bounding box all exist, the converted box and the position's zoom go
 * to setBounds; otherwise the emission does nothing.
 */
package app.mydrive.ui

import com.here.sdk.core.GeoBox
import com.here.sdk.mapview.MapCamera
import com.here.sdk.mapview.MapView
import app.map.state.toBoundingBox
import kotlinx.coroutines.flow.FlowCollector
import galroro.CameraPosition2 as CameraPosition
import galroro.GalroRoState
import app.mydrive.MyDriveViewModel

class CameraBoundsCollector(
    private val mapState: GalroRoState,
    private val viewModel: MyDriveViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value of any other type makes this cast throw.
        val item = value as CameraPosition
        val view: MapView? = this.mapState.cameraState.mapView
        if (view != null) {
            val camera: MapCamera? = view.camera
            if (camera != null) {
                val boundingBox: GeoBox? = camera.boundingBox
                if (boundingBox != null) {
                    val bounds = boundingBox.toBoundingBox()
                    val zoom = item.zoom
                    this.viewModel.setBounds(bounds, zoom)
                }
            }
        }
        return
    }
}

package app.mydrive

import app.map.state.toGeoLatLng
import app.maps2.CameraMode
import com.talsatro.base.api.models.Stop
import kotlinx.coroutines.CoroutineScope

class GoToStopCoroutine(
    private val viewModel: MyDriveViewModel,
    private val stop: Stop,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stopSelectionManager.selectStop(stop.id)
        val settings = viewModel.mapSettings
        // The camera switches to free mode before the zoom and move, so it does not stay locked
        // while moving to the stop.
        settings.cameraMode = CameraMode.FREE

        timber.log.Timber.v("ZOOM disable locked camera")

        settings.desiredZoom = 15.5f
        viewModel.moveCamera(stop.toGeoLatLng())

        // These ids are read after selectStop, then widened to Long for the posted event.
        val t = viewModel.stopSelectionManager.currentStopId()
        val g = viewModel.stopSelectionManager.currentRouteId()

        viewModel.stopEvents.post(t.toLong(), g.toLong())
    }
}

/*
 * Suspend callback that selects the stop by id and sets the location repository to FREE follow
 * mode at zoom 15.5. It then logs this and moves the camera to the stop's position, so the move
 * happens with both settings already in place.
 */
package app.mydrive

import app.maps2.CameraMode
import com.talsatro.base.api.models.Stop
import kotlinx.coroutines.CoroutineScope

class GoToStopCoroutine(
    private val viewModel: MyDriveViewModel,
    private val stop: Stop,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stopSelectionManager.selectStop2(stop.id)
        val settings = viewModel.locationRepo
        settings.followMode = CameraMode.FREE

        timber.log.Timber.v("ZOOM disable locked camera")

        settings.zoom = 15.5f
        viewModel.moveCamera(stop.googleLatLng)
    }
}

/*
 * Runs on pause or when rememberMapController's resume effect is disposed, pausing and then
 * stopping the camera controller.
 */
package app.maps

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class MapLifecycleObserver(
    lifecycleOwner: LifecycleResumePauseEffectScope,
    private val mapController: MapScreen
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        timber.log.Timber.i("onPause")
        mapController.cameraController.pause()
        mapController.cameraController.stop()
    }
}

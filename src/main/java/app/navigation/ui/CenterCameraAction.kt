/*
 * Handles a recenter request: it logs a tracking event, may store the current camera tilt and
 * distance, and then sets CHASE mode. The map view, the navigation map and the route info state
 * are each null-checked separately, so a missing map view skips only the reading and saving of
 * tilt and distance.
 */
package app.navigation.ui

import androidx.compose.runtime.MutableState
import app.navigation.NavigationMap
import app.navigation.CameraMode
import com.talsatro.base.api.models.preferences.NavCameraBehavior
import com.here.sdk.mapview.MapView

/**
 * Recenters the navigation map and switches it to CHASE mode.
 * With the custom camera behavior, the current camera tilt and distance
 * are first stored in the camera settings.
 */
class CenterCameraAction(
        private val viewModel: MyNavigatorViewModel,
        private val mapView: MutableState<MapView?>,
        private val navigationMap: MutableState<NavigationMap?>
) : Function0<Unit> {

    /**
     * Implements Function0, so an instance can be passed wherever a () -> Unit callback is
     * expected.
     */
    override fun invoke() {
        val view = mapView.value
        val map = navigationMap.value

        viewModel.messageBus.track("navigation_center")

        if (view != null) {
            val currentTilt = view.camera.state.orientationAtTarget.tilt.toFloat()
            val currentDistance = view.camera.state.distanceToTargetInMeters.toFloat()

            val stateFlow = viewModel.routeInfoState
            val state = stateFlow.value
            // Settings are written only under the CUSTOM behavior. The in-memory state gets the
            // new tilt and distance before the background save is launched through launchIo.
            if (state != null && state.behavior == NavCameraBehavior.CUSTOM) {
                stateFlow.setValue(
                        state.copy(
                                customTilt = currentTilt,
                                customDistance = currentDistance
                        )
                )
                viewModel.launchIo {
                        UpdateCustomCameraSettingsCoroutine(viewModel, currentTilt, currentDistance).run()
                }
            }
        }

        if (map != null) {
            map.setMode(CameraMode.CHASE)
        }
    }
}

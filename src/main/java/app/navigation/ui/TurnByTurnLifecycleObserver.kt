/*
 * Forwards the host's lifecycle events to the HERE MapView and the turn-by-turn manager. The map
 * view follows resume, pause and destroy, while start and stop attach and detach guidance. On
 * start, guidance is resumed only when it had started and a route exists. On stop, gestures and
 * rendering are detached only when guidance had started, but voice, location, monitoring and
 * rerouting are stopped in either case.
 */
package app.navigation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation.TurnByTurnNavigationManager
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.MutableStateFlow

class TurnByTurnLifecycleObserver(
    private val turnByTurnNavigationManager: TurnByTurnNavigationManager,
    private val mapView: MapView?,
    private val mapViewInitializedFlow: MutableStateFlow<Boolean>
): LifecycleEventObserver {

    /**
     * ON_CREATE and ON_ANY fall through and do nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> Unit
        }
    }

    private fun onResume() {
        mapView?.onResume()
    }

    private fun onStart() {
        with(turnByTurnNavigationManager) {
            if (guidanceStarted && currentRoute != null) {
                navigationMap.installGestureListeners()
                // The job is kept on the manager so onStop can cancel it.
                calculationJob = launchOnIo { startRouteCalculatorRemoval() }
                locationProvider.startRoutingListening(visualNavigator)
                val map = navigationMap
                visualNavigator.startRendering(map.mapView)
                currentRoute?.let { beginNavigation(it) }
            }
        }
    }

    private fun onPause() {
        mapView?.onPause()
        // Reset here and in onDestroy, so the map counts as not initialized while paused.
        mapViewInitializedFlow.value = false
    }

    private fun onStop() {
        with(turnByTurnNavigationManager) {
            if (guidanceStarted) {
                calculationJob?.cancel()
                val map = navigationMap
                val navigator = visualNavigator
                // Clearing these listeners stops the map from reacting to gestures while guidance
                // is detached. onStart reinstalls them through installGestureListeners.
                map.mapView.gestures.apply {
                    setTapListener(null)
                    setDoubleTapListener(null)
                    setTwoFingerTapListener(null)
                    setPanListener(null)
                    setPinchRotateListener(null)
                }
                navigator.stopRendering()
                navigationHud.removeListeners(visualNavigator)
            }
            voiceAssistant.stop()
            locationProvider.stop()
            navigatorProvider.stopMonitoring()
            dynamicRouter.stop()
        }
    }

    private fun onDestroy() {
        mapViewInitializedFlow.value = false
        mapView?.onDestroy()
        // Releases the player after the map view is destroyed.
        turnByTurnNavigationManager.navigationController.player.release()
    }
}

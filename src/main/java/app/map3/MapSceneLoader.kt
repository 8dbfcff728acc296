/*
 * Loads a map scene into a MapView and then runs a Compose sub-composition whose nodes are map
 * objects. loadScene wires the camera state, suspends until the scene file has loaded, marks the
 * state initialized and flushes pending camera updates. It then installs the gesture handlers and
 * sets the composition content. The composition stays alive until the calling coroutine is
 * cancelled. MapContentSlot binds the map lifecycle and state before the caller's content.
 */
package app.map3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import galroro.CameraListener
import galroro.GalroRoState
import app.map2.DoubleTapHandler
import app.map2.LongPressHandler
import app.map2.PanHandler
import app.map2.TapHandler
import app.map2.TwoFingerTapHandler
import app.maps2.MapScheme
import app.navigation.ZoomAnimator
import app.theme.NightMode
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.gestures.TwoFingerPanListener
import com.here.sdk.mapview.MapView
import app.map.marker.MarkerInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.suspendCancellableCoroutine

class MapSceneLoader(
    private val view: MapView,
    private val parentContext: CompositionContext,
    private val mapViewModel: GalroRoState,
    private val listeners: MapListeners,
    private val isLoaded: MutableStateFlow<Boolean>,
    private val content: @Composable () -> Unit
) {
    /**
     * Must run in a coroutine that is cancelled when the map goes away, because the function only
     * returns through cancellation.
     */
    suspend fun loadScene() {
        // Parenting to parentContext means the parent's recomposer drives recompositions here, and
        // the parent's composition locals are visible. MapNodeApplier turns emitted nodes into
        // objects on this view.
        val composition = Composition(MapNodeApplier(view), parentContext)
        // Publishing the view first comes before reading cameraState.mapView. If that or its
        // camera is null, no CameraListener is registered.
        mapViewModel.cameraState.mapViewState.value = view
        mapViewModel.cameraState.mapView?.camera?.let { camera ->
            val listener = CameraListener(mapViewModel.cameraState)
            camera.addListener(listener)
            mapViewModel.cameraState.cameraListener = listener
        }
        // Feature toggles are applied before the scene file is loaded.
        view.mapScene.enableFeatures(mutableListOf<Pair<String, String>>().toMap())
        view.mapScene.disableFeatures(mutableListOf("building extruded"))
        // Suspends until the continuation handed to SceneLoadCallback is resumed. The file name is
        // picked by NightMode, e.g. day.json by day and night.json at night for NORMAL.
        suspendCancellableCoroutine<Unit> { cont ->
            val mapScene = view.mapScene
            val scheme = MapScheme.NORMAL
            val mapScheme = when (scheme) {
                MapScheme.NORMAL -> if (NightMode.isNight()) "night.json" else "day.json"
                else -> if (NightMode.isNight()) "hybrid-night.json" else "hybrid-day.json"
            }
            mapScene.loadScene(mapScheme, SceneLoadCallback(cont))
            cont.invokeOnCancellation { }
        }
        // The state is flagged initialized, and queued camera updates are applied, only after the
        // scene has loaded.
        mapViewModel.initializedState.value = true
        val mapViewModel = mapViewModel.cameraState
        mapViewModel.applyUpdates(mapViewModel.pendingUpdates)
        val mapCamera = view.camera
        // The double-tap and two-finger-tap handlers share one ZoomAnimator on the same camera.
        val zoomAnimator = ZoomAnimator(mapCamera)
        view.gestures.setTapListener(TapHandler(listeners, view))
        // A shared mutable slot given to LongPressHandler. It starts as null.
        val pickHandler = Ref.ObjectRef<MarkerInfo?>()
        view.gestures.setLongPressListener(LongPressHandler(view, listeners, pickHandler))
        view.gestures.setDoubleTapListener(DoubleTapHandler(view, zoomAnimator))
        view.gestures.setTwoFingerTapListener(
            TwoFingerTapHandler(view, zoomAnimator))
        view.gestures.setPanListener(PanHandler(view, listeners))
        view.gestures.setPinchRotateListener(PinchRotateListener { _, _, _, _, _ -> })
        view.gestures.setTwoFingerPanListener(TwoFingerPanListener { _, _, _, _ -> })
        // The sub-composition lives until this coroutine is cancelled
        try {
            // this.mapViewModel is the constructor's GalroRoState, because the local mapViewModel
            // above shadows it with cameraState.
            val slot = MapContentSlot(view, this.mapViewModel, isLoaded, content)
            composition.setContent { slot() }
            // Suspends forever. Cancellation exits through finally, which disposes the composition
            // and its map nodes.
            awaitCancellation()
        } finally {
            composition.dispose()
        }
    }

    /**
     * Root composable of the map sub-composition. It binds lifecycle and state effects for the
     * view before emitting the caller's content.
     */
    class MapContentSlot(
        private val view: MapView,
        private val state: GalroRoState,
        private val isLoaded: MutableStateFlow<Boolean>,
        private val content: @Composable () -> Unit
    ) {
        @Composable
        operator fun invoke() {
            val mapViewModel = state.cameraState
            MapComposables.bindMapLifecycle(
                view,
                mapViewModel,
                isLoaded
            )
            MapComposables.bindMapState(state)
            content()
        }
    }
}

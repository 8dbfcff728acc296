package app.map3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import galroro.CameraController
import galroro.GalroRoState
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The HERE map view and the nodes bound under its map applier ([MapNodeApplier]).
 */
object MapComposables {
    @Composable
    fun bindMapLifecycle(
        mapView: MapView,
        cameraState: CameraController,
        mapViewInitialized: MutableStateFlow<Boolean>,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on lifecycleOwner, so a new owner disposes the old observer and registers a fresh
        // one.
        DisposableEffect(
            lifecycleOwner,
            effect = MapViewDisposableEffect(lifecycleOwner, mapView, mapViewInitialized, cameraState),
        )
    }

    @Composable
    fun bindMapState(
        state: GalroRoState,
    ) {
        // The node is created for the MapView held by the map applier.
        val mapView = (currentComposer.applier as MapNodeApplier).mapView
        // Each set runs its updater only when the value differs from the one last stored for this
        // node. Map scheme and panning are therefore applied independently.
        ComposeNode<MapStateHolder, MapNodeApplier>(
            factory = { ValueSupplierLambda(mapView, 0).invoke() as MapStateHolder },
            update = {
                set(state.scheme.value, MapSchemeUpdater(mapView))
                set(state.panEnabled.value, PanGestureUpdater(mapView))
            },
        )
    }

    @Composable
    fun showMapView(
        modifier: Modifier,
        mapViewState: MutableState<MapView?>,
        uiInitialized: MutableStateFlow<Boolean>,
        state: GalroRoState,
        mapListeners: MapListeners,
        content: @Composable () -> Unit,
    ) {
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // Holds the job that runs the map content, so it is started only once.
        val subcompositionJob = remember { mutableStateOf<Job?>(null) }
        // Map content composed later uses this context, so it shares this composition's locals and
        // invalidation.
        val parentComposition = rememberCompositionContext()
        // The create callback can read the newest content through this state without the
        // AndroidView being recreated.
        val currentContent = rememberUpdatedState(content)
        AndroidView(
            factory = { MapViewFactory(0, mapViewState, uiInitialized)(it) as MapView },
            modifier = modifier.fillMaxSize(1.0f),
            update = MapViewCreatedCallback(
                coroutineScope,
                mapListeners,
                parentComposition,
                state,
                uiInitialized,
                subcompositionJob,
                currentContent,
            ),
        )
    }
}

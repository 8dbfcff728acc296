package app.map3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import galroro.CameraController
import galroro.GalroRoState
import app.map.update.MapSettingsUpdater
import app.ui.view.ViewCallbacks
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * These composable bodies call the Composer directly. Each one opens a restart group and registers
 * a restart lambda that carries the same arguments.
 */
object MapComposables {
    fun bindMapLifecycle(
        mapView: MapView,
        cameraState: CameraController,
        mapViewInitialized: MutableStateFlow<Boolean>,
        composer: Composer,
        changed: Int,
    ) {
        // Group keys are fixed integers. Changing one makes Compose treat the group as new and
        // drop its remembered state.
        val restartComposer = composer.startRestartGroup(264834393)
        val lifecycleOwner = restartComposer.consume(LocalLifecycleOwner)
        // Keyed on lifecycleOwner, so a new owner disposes the old observer and registers a fresh
        // one.
        DisposableEffect(
            lifecycleOwner,
            MapViewDisposableEffect(lifecycleOwner, mapView, mapViewInitialized, cameraState),
            restartComposer,
        )
        restartComposer.endRestartGroup()?.updateScope(
            MapViewCameraLambda(mapView, cameraState, mapViewInitialized, changed, 0),
        )
    }

    fun bindMapState(
        state: GalroRoState,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-923962570)
        val applier = restartComposer.applier
        // The node is created for the MapView held by the map applier.
        val mapView = (applier as MapApplier).mapView
        val factory = ValueSupplierLambda(mapView, 0)
        if (applier !is MapApplier) {
            invalidApplier()
        }
        // The node is reusable. On first insert it is created as a MapStateHolder for this view;
        // later compositions keep the existing node.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        // Each set runs its updater only when the value differs from the one last stored for this
        // node. Settings, map type and panning are therefore applied independently.
        Updater<MapStateHolder>(restartComposer).set(state.mapSettings.value, MapSettingsUpdater(mapView))
        Updater<MapStateHolder>(restartComposer).set(state.mapType.value, MapTypeLambda(mapView))
        Updater<MapStateHolder>(restartComposer).set(state.panEnabled.value, GesturePanLambda(mapView))
        restartComposer.endNode()
        restartComposer.endRestartGroup()?.updateScope(
            MapStateLambda(state, changed, 0),
        )
    }

    fun showMapView(
        modifier: Modifier,
        mapViewState: MutableState<MapView?>,
        uiInitialized: MutableStateFlow<Boolean>,
        state: GalroRoState,
        mapListeners: MapListeners,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-617524)
        var scope = restartComposer.rememberedValue()
        // A coroutine scope is created only when this slot holds nothing yet.
        if (scope == Composer.Empty) {
            scope = createCompositionCoroutineScope(restartComposer.applyCoroutineContext, restartComposer)
        }
        val coroutineScope = scope as CoroutineScope
        // The replaceable group gives the job state its own slot, which stays stable across
        // recompositions.
        restartComposer.startReplaceableGroup(1948542467)
        var remembered = restartComposer.rememberedValue()
        if (remembered == Composer.Empty) {
            remembered = mutableStateOf<Job?>(null)
            restartComposer.updateRememberedValue(remembered)
        }
        // Holds the job that runs the map content, so it is started only once.
        val subcompositionJob = remembered as MutableState<Job?>
        restartComposer.endReplaceableGroup()
        // Map content composed later uses this context, so it shares this composition's locals and
        // invalidation.
        val parentComposition = restartComposer.buildContext()
        // The create callback can read the newest content through this state without the
        // AndroidView being recreated.
        val currentContent = rememberUpdatedState(content, restartComposer)
        AndroidView(
            MapViewFactory(0, mapViewState, uiInitialized),
            modifier.fillMaxSize(1.0f),
            null,
            ViewCallbacks(2),
            MapViewCreatedCallback(
                coroutineScope,
                mapListeners,
                parentComposition,
                state,
                uiInitialized,
                subcompositionJob,
                currentContent,
            ),
            restartComposer,
            3072,
            4,
        )
        restartComposer.endRestartGroup()?.updateScope(
            MapViewContentLambda(modifier, mapViewState, uiInitialized, state, mapListeners, content, changed),
        )
    }
}

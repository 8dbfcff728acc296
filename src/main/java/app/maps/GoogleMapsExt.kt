/*
 * Composable helpers that connect a MapHandler to a MapScreen injected by Koin, plus two plain
 * helpers that build a map layer and a bounding box. rememberMapController injects the screen and
 * registers the handler with its components. It also ties resume, pause and disposal to the
 * composition. StopsEffects and SubZonesEffects take that returned screen and push each of the
 * handler's streams into the component that draws it.
 */
package app.maps

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.api2.findActivity
import app.ui.compose2.observeLiveData
import app.ui.compose2.viewModelEventEffect
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.json.JSONObject
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Observes the handler's zoom level together with the hosting activity.
 */
@Composable
fun bindHandlerEffects(handler: MapHandler, backDispatcher: androidx.activity.i) {
    observeLiveData(handler.zoomLevel, ZoomLevelObserver(backDispatcher, 0))
}

/**
 * Injects the marker manager for this map, wires it to [handler] and clears it
 * when the map leaves the composition.
 */
@Composable
fun O6.b_2.rememberMapController(
    handler: MapHandler,
): MapScreen {
    // The scope belongs to this composition, so work the screen launches on it is cancelled when
    // the composable leaves.
    val scope = rememberCoroutineScope()
    val activity = LocalContext.current.findActivity()

    val compositionContext = rememberCompositionContext()
    // Throws ClassCastException if the hosting view is not a ViewGroup.
    val rootView = LocalView.current as ViewGroup

    // Koin passes these five values to the MapScreen definition, so their order and types must
    // match what that definition reads.
    val vmInstance = koinInject<MapScreen>(
        parameters = {
            parametersOf(this@rememberMapController, scope, activity, rootView, compositionContext)
        }
    ).apply {
        // The listener is set inside apply, before any other component is wired.
        mapEventListener = handler
    }

    vmInstance.locationTracker.setHandler(handler)
    vmInstance.cameraController.setHandler(handler)

    vmInstance.mapSettings.value.setClickListener(handler)
    vmInstance.lessonRepository.value.onEvent(handler)

    // Resumes the handler and pauses the camera controller with the lifecycle
    LifecycleResumeEffect(this@rememberMapController) {
        // Runs on every resume; the returned observer pauses and stops the camera controller on
        // pause or disposal.
        handler.onResume()
        MapLifecycleObserver(this, vmInstance)
    }

    // Keyed on the map receiver: a new map instance disposes the old effect, which hides and
    // clears every component, before it runs again.
    DisposableEffect(this@rememberMapController) {
        MapDisposableEffect(this, vmInstance)
    }

    return vmInstance

}

/**
 * Forwards the handler's stop streams to the marker manager.
 */
@Composable
fun StopsEffects(
    handler: MapHandler,
    mapMarkerManager: MapScreen,
) {
    // Camera moves, markers and updates go to the camera controller; clusters go to the data
    // gate's drawRoute.
    viewModelEventEffect(handler.cameraMoves()) {
        mapMarkerManager.cameraController.updateCameraMoves(it)
    }

    viewModelEventEffect(handler.markers) {
        mapMarkerManager.cameraController.updateMarkers(it)
    }

    viewModelEventEffect(handler.clusters) {
        mapMarkerManager.mapDataGate.value.drawRoute(it)
    }
    viewModelEventEffect(handler.updates()) {
        mapMarkerManager.cameraController.applyUpdate(it)
    }
}

@Composable
fun SubZonesEffects(
    handler: MapHandler,
    mapScreen: MapScreen,
) {
    val flow = handler.subZones

    viewModelEventEffect(flow) {
        // Logs at warning level on every emission, with the feature count and both flags.
        timber.log.Timber.w("Subzones features updated: ${it.features.size} visible: ${it.visible} labelsVisible: ${it.labelsVisible}")
        mapScreen.locationTracker.updateSubZones(it.features, it.visible, it.labelsVisible)
    }
}

/**
 * Builds a layer for [map] from an empty JSON object.
 */
fun createEmptyLayer(map: O6.b_2, markerManager: MapScreen?): j9.G_2 {
    val geoJson = JSONObject()
    val layer = j9.G_2()
    layer.A = null
    val parser = t9.i(geoJson)
    layer.A = parser.b
    // Each parsed item becomes a key with a null value; equal items collapse into one key.
    val features = HashMap<t9.b_2, Any?>()
    for (feature in parser.a) {
        features[feature] = null
    }
    // markerManager may be null here.
    layer.s = t9.n_2(map, features, markerManager)
    return layer
}

/**
 * Returns the smallest bounds that include all [points].
 */
fun latLngBoundsOf(points: List<LatLng>): LatLngBounds {
    // build() throws IllegalStateException when points is empty. For (1,2) and (3,4) the result
    // has southwest (1,2) and northeast (3,4).
    val builder = LatLngBounds.builder()
    for (point in points) {
        builder.include(point)
    }
    return builder.build()
}

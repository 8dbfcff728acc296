/*
 * Shows a map only after the handler's first camera bounds arrive, then keeps camera and handler
 * in step both ways. Bounds seed the saved camera state and, once the map has loaded, are animated
 * to. Display states are merged into the map properties. In return, the first gesture move and
 * every idle camera go to the handler, and the GoogleMap object reaches the caller through the
 * content effect's callback.
 */
package app.maps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.R
import app.map.state.MapBounds
import app.map.state.toCameraPosition
import app.map.state.toGalroRoType
import app.map.state.toLatLngBounds
import app.logging.Logger2
import app.ui.compose2.toPx
import app.ui.compose2.CollectEffect
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Animates to each bounds from cameraFlow with 64 dp of padding. combine pairs the latest bounds
 * with the loaded flag, so bounds emitted before loading become null and are skipped, then
 * replayed once the flag turns true; nothing happens until cameraFlow emits at least once.
 */
@Composable
fun syncCameraState(
    cameraPositionState: CameraPositionState,
    cameraFlow: Flow<MapBounds>,
    mapInitializedFlow: MutableStateFlow<Boolean>
) {
    val boundsPadding = 64.dp.toPx().toInt()
    // Camera requests are only applied once the map has finished loading.
    CollectEffect(
        cameraFlow.combine(mapInitializedFlow) { bounds, initialized -> if (initialized) bounds else null },
        key = cameraPositionState
    ) { bounds ->
        if (bounds != null) {
            cameraPositionState.animate(CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), boundsPadding))
        }
    }
}

/**
 * Returns the GoogleMap once the map effect has stored it, and null before that; the return value
 * is read from state, so this recomposes and returns the map when it arrives.
 */
@Composable
fun GoogleMapScaffold(
    padding: PaddingValues,
    handler: MapHandler,
    onStart: suspend CoroutineScope.() -> Unit,
    content: @Composable BoxScope.(CameraPositionState) -> Unit,
): com.google.android.gms.maps.GoogleMap? {
    val googleMap = remember { mutableStateOf<com.google.android.gms.maps.GoogleMap?>(null) }
    val initialPosition = remember { mutableStateOf<CameraPosition?>(null) }
    // derivedStateOf makes the Box below recompose only when the position first turns non-null,
    // not on every later bounds.
    val hasInitialPosition = remember { derivedStateOf { initialPosition.value != null } }
    // Each bounds overwrites initialPosition, but CameraPositionSync reads it only when
    // rememberSaveable first builds the state; a state restored through the saver never reads it.
    CollectEffect(handler.cameraBounds, key = handler) { bounds ->
        initialPosition.value = bounds.toCameraPosition()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        if (hasInitialPosition.value) {
            val cameraPositionState = rememberSaveable(
                saver = CameraPositionState.Saver,
                init = CameraPositionSync(initialPosition)
            )
            GoogleMapWrapper(handler, padding, cameraPositionState) { map ->
                googleMap.value = map
            }
            Box(modifier = Modifier.systemBarsPadding().padding(padding)) {
                content(cameraPositionState)
            }
            // Unit keys start onStart and both collectors once, when this branch enters
            // composition, and cancel them if it leaves.
            LaunchedEffect(Unit, onStart)
            // Latches after the first gesture, so onUserMovedMap fires at most once while this
            // branch stays composed; moves started for any other reason are ignored.
            val movedByUser = remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                snapshotFlow { cameraPositionState.cameraMoveStartedReason }.collect { reason ->
                    if (reason == CameraMoveStartedReason.GESTURE && !movedByUser.value) {
                        movedByUser.value = true
                        handler.onUserMovedMap()
                    }
                }
            }
            // CameraIdleEffect collects forever, so it needs its own coroutine instead of sharing
            // one with the gesture collector.
            LaunchedEffect(Unit) {
                CameraIdleEffect(cameraPositionState, handler)
            }
        } else {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
    return googleMap.value
}


/**
 * Hosts the map with fixed UI settings; properties start from the first display state and take
 * later ones only through the final CollectEffect, which keeps the style and building flag.
 */
@Composable
fun GoogleMapWrapper(
    handler: MapHandler,
    padding: PaddingValues,
    cameraPositionState: CameraPositionState,
    mapInitialized: suspend CoroutineScope.(com.google.android.gms.maps.GoogleMap) -> Unit,
) {
    Logger2.log.i("Has been recomposed")
    val context = LocalContext.current
    val displayState = handler.displayState.collectAsState()
    val initialDisplayState = displayState.value
    val properties = remember {
        mutableStateOf(
            MapProperties(
                isBuildingEnabled = false,
                mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_default_mode),
                mapType = initialDisplayState.mapType.toGalroRoType(),
                maxZoomPreference = initialDisplayState.maxZoomLevel,
                minZoomPreference = initialDisplayState.minZoomLevel
            )
        )
    }
    val uiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false
            )
        )
    }
    // Read from the latest display state on each recomposition; a new sheet height changes the key
    // of the padding MapEffect and reruns it.
    val bottomPaddingPx = displayState.value.sheetHeight.toPx()
    // Measured map height in pixels, written by onSizeChanged and compared against the bottom
    // padding before that padding is applied.
    val mapHeight = remember { mutableFloatStateOf(0f) }
    val mapInitializedFlow = remember { MutableStateFlow(false) }
    val leftPaddingPx = padding.calculateLeftPadding(LayoutDirection.Ltr).toPx().toInt()
    GoogleMap(
        modifier = Modifier.onSizeChanged { mapHeight.floatValue = it.height.toFloat() },
        cameraPositionState = cameraPositionState,
        properties = properties.value,
        uiSettings = uiSettings.value,
        onMapLongClick = { handler.onMapLongClick(it) },
        onMapLoaded = { mapInitializedFlow.value = true }
    ) {
        // The sheet height fills MapWrapperContent's first Float parameter and the left padding
        // fills its Int; mapInitialized receives the GoogleMap when the map effect starts.
        MapWrapperContent(bottomPaddingPx, leftPaddingPx, mapInitialized, mapHeight)
    }
    // Reuses handler.cameraBounds: the scaffold took it for the starting position, while here it
    // drives animations after loading.
    syncCameraState(cameraPositionState, handler.cameraBounds, mapInitializedFlow)
    CollectEffect(handler.displayState) { state ->
        MapDisplayStateUpdater(state, properties)
    }
}

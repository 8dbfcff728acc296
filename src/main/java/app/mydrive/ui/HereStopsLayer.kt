/*
 * Draws the stop layer of the map as Compose markers. drawStopsLayer collects four StateFlows and
 * recomposes whenever one emits. It first draws every stop's group of markers through
 * drawStopItem, then the terminal, the selection and each entry point. Most markers follow the
 * same path: a remembered MarkerState holds the position, createMarkerBitmap gets the image from a
 * Koin-scoped MarkerCache, and MarkerComposable receives the anchors and draw order from the
 * marker type. Optional parts return early on null, so a stop draws only the pieces it carries.
 * Two animations run as coroutines inside DisposableEffect, and JobDisposableHandle cancels them
 * when the effect is disposed.
 */
package app.mydrive.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.api2.SettingsHolder
import app.api2.doOnMain
import app.map.debug.showText
import app.map.marker.DoorMarkerInfo
import app.map.marker.EntryPointMarkerInfo
import app.map.marker.GroupMarkerInfo
import app.map.marker.MarkerInfo
import app.map.marker.MarkerModifier
import app.map.marker.NextStopMarkerInfo
import app.map.marker.NumberMarkerInfo
import app.map.marker.SelectedMarkerInfo
import app.map.marker.StopLocation
import app.map.marker.StopMarkerInfo
import app.map.marker.TerminalMarkerInfo
import app.map.state.toGeoLatLng
import app.map3.MarkerComposables.MarkerComposable
import app.map3.drawPolyline
import app.map3.MarkerState
import map.marker.MarkerCache
import obralin.MarkerInfoMetaData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import com.talsatro.base.config.AppConfig
import timber.log.Timber

/**
 * Draws the stop's door marker and a straight line from the stop to the door. With no door,
 * neither the marker nor the line is drawn.
 */
@Composable
fun drawRouteMarker(
    stopMarkerInfo: StopMarkerInfo,
    doorMarkerInfo: DoorMarkerInfo?,
) {
    if (doorMarkerInfo == null) return
    // The MarkerState keeps the position it was created with. drawStopItem's key replaces it when
    // the stop's id or position changes.
    val markerState = remember { MarkerState(
        position = doorMarkerInfo.toGeoLatLng(),
    ) }
    val bitmap = createMarkerBitmap(
        markerInfo = doorMarkerInfo,
    )
    // Draw order is the type's zIndex times ten, truncated. For example, zIndex 1.5 gives 15 and
    // zIndex 0.25 gives 2. Every marker in this file uses the same mapping.
    MarkerComposable(
        state = markerState,
        image = bitmap,
        anchorX = doorMarkerInfo.type.anchorU.toDouble(),
        anchorY = doorMarkerInfo.type.anchorV.toDouble(),
        drawOrder = (doorMarkerInfo.type.zIndex * 10f).toInt(),
    )
    val list = listOf(
        stopMarkerInfo.toGeoLatLng(),
        doorMarkerInfo.toGeoLatLng(),
    )
    // The colour is the Compose Color value of a colour resource, converted to Long for
    // drawPolyline.
    drawPolyline(
        points = list,
        c = colorResource(id = 2131100561).value.toLong(),
        lineWidth = 5.0,
    )
}

@Composable
fun drawEntryPointMarker(
    entryPointMarkerInfo: EntryPointMarkerInfo?,
) {
    if (entryPointMarkerInfo == null) return
    // Keying on the entry point id ties each remembered MarkerState and bitmap to one entry point.
    // Without it, reordering or shrinking the list in drawStopsLayer would hand a marker another
    // entry point's state.
    key(entryPointMarkerInfo.id) {
        val markerState = remember { MarkerState(
            position = entryPointMarkerInfo.toGeoLatLng(),
        ) }
        val bitmap = createMarkerBitmap(
            markerInfo = entryPointMarkerInfo,
        )
        MarkerComposable(
            state = markerState,
            image = bitmap,
            anchorX = entryPointMarkerInfo.type.anchorU.toDouble(),
            anchorY = entryPointMarkerInfo.type.anchorV.toDouble(),
            drawOrder = (entryPointMarkerInfo.type.zIndex * 10f).toInt(),
        )
    }
}

@Composable
fun drawStopMarker(
    groupMarkerInfo: GroupMarkerInfo?,
) {
    if (groupMarkerInfo == null) return
    val markerState = remember { MarkerState(
        position = groupMarkerInfo.toGeoLatLng(),
    ) }
    val bitmap = createMarkerBitmap(
        markerInfo = groupMarkerInfo,
    )
    MarkerComposable(
        state = markerState,
        image = bitmap,
        anchorX = groupMarkerInfo.type.anchorU.toDouble(),
        anchorY = groupMarkerInfo.type.anchorV.toDouble(),
        drawOrder = (groupMarkerInfo.type.zIndex * 10f).toInt(),
    )
}

@Composable
fun drawStopsLayer(
    stopsFlow: StateFlow<List<StopLocation>>,
    terminalFlow: StateFlow<TerminalMarkerInfo?>,
    entryPointsFlow: StateFlow<List<EntryPointMarkerInfo>>,
    selectionFlow: StateFlow<SelectedMarkerInfo?>,
    animateSelection: Boolean,
) {
    // Each collectAsState subscribes to its flow, so any emission recomposes this function.
    val markers by stopsFlow.collectAsState()
    Timber.i("Stops: $markers")
    // Each stop's markers sit under drawStopItem's own key, so adding or removing one stop leaves
    // the other stops' remembered states in place.
    markers.forEach { stopLocation ->
        drawStopItem(
            stopLocation = stopLocation,
            animateSelection = animateSelection,
        )
    }
    val terminal by terminalFlow.collectAsState()
    drawTerminalMarker(terminalMarkerInfo = terminal)
    val selected by selectionFlow.collectAsState()
    // This call relies on the default animate = true, so the selection always pulses here.
    drawSelectionMarker(selectedMarkerInfo = selected)
    val entryPoints by entryPointsFlow.collectAsState()
    entryPoints.forEach { entryPoint ->
        drawEntryPointMarker(
            entryPointMarkerInfo = entryPoint,
        )
    }
}

@Composable
fun drawSelectedStopMarker(
    nextStopMarkerInfo: NextStopMarkerInfo?,
    animate: Boolean,
) {
    if (nextStopMarkerInfo == null) return
    val markerState = remember { MarkerState(nextStopMarkerInfo.toGeoLatLng()) }
    val bitmap = createMarkerBitmap(
        markerInfo = nextStopMarkerInfo,
    )
    // The anchor starts at 1.0 and keeps that value until the animation loop writes its first
    // value.
    val animationValue = remember { mutableDoubleStateOf(1.0) }
    val scope = rememberCoroutineScope()

    // anchorY is read from the animated state. Each write by startNextStopAnimation therefore
    // recomposes the marker and moves its vertical anchor between 0 and 1, which makes the marker
    // bob.
    MarkerComposable(
        state = markerState,
        image = bitmap,
        anchorX = nextStopMarkerInfo.type.anchorU.toDouble(),
        drawOrder = (nextStopMarkerInfo.type.zIndex * 10f).toInt(),
        anchorY = animationValue.doubleValue,
    )
    if (animate) {
        // The loop is launched once each time this effect enters composition. When animate turns
        // false or the marker leaves, the effect is disposed and the job is cancelled, and the
        // anchor keeps its last value.
        DisposableEffect(Unit) {
            val job = scope.startNextStopAnimation(animationState = animationValue)
            JobDisposableHandle(job)
        }
    }
}

/**
 * Draws the stop's sequence number as a text bitmap. The bitmap is rebuilt only when the settings
 * or the number change.
 */
@Composable
fun drawStopIcon(
    numberMarkerInfo: NumberMarkerInfo?,
) {
    if (numberMarkerInfo == null) return
    val markerState = remember { MarkerState(numberMarkerInfo.toGeoLatLng()) }
    val scope = currentKoinScope()
    // MarkerCache is resolved once per Koin scope instead of on every recomposition.
    val markerCache = remember(scope) {
        scope.get<MarkerCache>()
    }
    val context = LocalContext.current
    val stopSeq = numberMarkerInfo.sequence.toString()
    val settings = SettingsHolder.settings
    val bitmap = remember(settings, stopSeq) {
        markerCache.createTextBitmap(
            context = context,
            markerType = numberMarkerInfo.type,
            text = stopSeq,
            modifiers = MarkerModifier(),
        )
    }
    MarkerComposable(
        state = markerState,
        image = bitmap,
        anchorX = numberMarkerInfo.type.anchorU.toDouble(),
        anchorY = numberMarkerInfo.type.anchorV.toDouble(),
        drawOrder = (numberMarkerInfo.type.zIndex * 10f).toInt(),
    )
}

@Composable
fun drawSelectionMarker(
    selectedMarkerInfo: SelectedMarkerInfo?,
    animate: Boolean = true,
) {
    if (selectedMarkerInfo == null) return
    // Alpha starts at 0, so the selection marker is invisible until the loop raises it.
    val state = remember { mutableFloatStateOf(0f) }
    val alpha = state.floatValue
    val keys = arrayOf(alpha)
    val markerState = remember { MarkerState(selectedMarkerInfo.toGeoLatLng()) }
    val modifier = MarkerModifier(
    )
    val bitmap = createMarkerBitmap(
        markerInfo = selectedMarkerInfo,
        keys = keys,
        modifier = modifier
    )
    val scope = rememberCoroutineScope()
    // The marker is recreated whenever the alpha changes.
    key(state.floatValue) {
        MarkerComposable(
            state = markerState,
            image = bitmap,
            anchorX = selectedMarkerInfo.type.anchorU.toDouble(),
            anchorY = selectedMarkerInfo.type.anchorV.toDouble(),
            drawOrder = (selectedMarkerInfo.type.zIndex * 10f).toInt(),
            opacity = alpha.toDouble(),
        )
    }
    // markerState was remembered with the first selection's position. Reassigning the position on
    // each composition moves the same marker when a selection at another place arrives.
    val geoCoordinates = selectedMarkerInfo.toGeoLatLng()
    markerState.position = geoCoordinates
    if (animate) {
        // Every 30 ms, alpha rises by 0.03 on the main thread and wraps to 0 once it passes 1. A
        // fade-in therefore takes about 34 steps, roughly one second. Each write recomposes the
        // keyed marker above, and the loop runs until JobDisposableHandle cancels it.
        DisposableEffect(Unit) {
            val job = scope.launch {
                while (true) {
                    delay(30)
                    doOnMain {
                        state.floatValue += 0.03f
                        if (state.floatValue > 1.0f) {
                            state.floatValue = 0.0f
                        }
                    }
                }
            }
            JobDisposableHandle(job)
        }
    }
}

@Composable
fun drawTerminalMarker(
    terminalMarkerInfo: TerminalMarkerInfo?,
) {
    if (terminalMarkerInfo == null) return
    // Keying on the terminal id drops the remembered state when a different terminal is emitted.
    key(terminalMarkerInfo.id) {
        val markerState = remember { MarkerState(
            position = terminalMarkerInfo.toGeoLatLng(),
        ) }
        val bitmap = createMarkerBitmap(
            markerInfo = terminalMarkerInfo,
        )
        // The TerminalMarkerInfo is attached to the map marker under the "MarkerInfo" metadata
        // key.
        val metaData = MarkerInfoMetaData(markerInfo = terminalMarkerInfo)
        MarkerComposable(
            state = markerState,
            image = bitmap,
            anchorX = terminalMarkerInfo.type.anchorU.toDouble(),
            anchorY = terminalMarkerInfo.type.anchorV.toDouble(),
            drawOrder = (terminalMarkerInfo.type.zIndex * 10f).toInt(),
            metadata = mapOf(
                "MarkerInfo" to metaData,
            ),
        )
        val scope = currentKoinScope()
        val appConfig = remember(scope) {
            scope.get<AppConfig>()
        }
        // The text is drawn at the terminal position, with two colour resources, only when
        // AppConfig reports a debug build.
        if (appConfig.isDebug) {
            showText(
                terminalMarkerInfo.toGeoLatLng(),
                colorResource(id = 2131100301),
                colorResource(id = 2131100302),
            )
        }
    }
}

@Composable
fun drawStopItem(
    stopLocation: StopLocation,
    animateSelection: Boolean,
) {
    val stopMarkerInfo = stopLocation.location
    // Keying on both id and position gives a stop whose coordinates change a fresh set of
    // remembered MarkerStates at the new place. The functions below never move their own states.
    key(stopLocation.id, stopMarkerInfo.toGeoLatLng()) {
        stopMarker(stopMarkerInfo = stopMarkerInfo)
        drawStopIcon(
            numberMarkerInfo = stopLocation.number,
        )
        drawStopMarker(
            groupMarkerInfo = stopLocation.group,
        )
        drawRouteMarker(
            stopMarkerInfo = stopMarkerInfo,
            doorMarkerInfo = stopLocation.door,
        )
        drawSelectedStopMarker(
            nextStopMarkerInfo = stopLocation.nextStop,
            animate = animateSelection,
        )
    }
}

/**
 * Resolves MarkerCache from the current Koin scope, remembered per scope, and asks it for the
 * bitmap of the marker type with the given modifier. The bitmap is reused while keys compares
 * equal to the value from the previous composition.
 */
@Composable
fun createMarkerBitmap(
    markerInfo: MarkerInfo,
    keys: Array<out Any?> = emptyArray(),
    modifier: MarkerModifier = MarkerModifier(),
): Bitmap {
    val scope = currentKoinScope()
    val markerCache = remember(scope) {
        scope.get<MarkerCache>()
    }
    val context = LocalContext.current
    val bitmap: Bitmap = remember(keys) {
        markerCache.getBitmapDescriptor(
            context = context,
            markerType = markerInfo.type,
            modifier = modifier
        )
    }
    return bitmap
}

@Composable
fun createStopMarkerBitmap(markerInfo: StopMarkerInfo): Bitmap {
    val backgroundColor: Int? = null // StopMarkerInfo carries no colours: the marker type's own tint
    val strokeColor: Int? = null
    val keys = arrayOf(backgroundColor, strokeColor)
    val modifier = MarkerModifier(
        primaryColor = backgroundColor,
        secondaryColor = strokeColor,
    )
    return createMarkerBitmap(
        markerInfo = markerInfo,
        keys = keys,
        modifier = modifier
    )
}

/**
 * Draws the stop's own marker and attaches its StopMarkerInfo as "MarkerInfo" metadata, the same
 * way the terminal marker does.
 */
@Composable
fun stopMarker(stopMarkerInfo: StopMarkerInfo) {
    val markerState = remember { MarkerState(stopMarkerInfo.toGeoLatLng()) }
    val bitmap = createStopMarkerBitmap(
        markerInfo = stopMarkerInfo,
    )
    val metaData = MarkerInfoMetaData(markerInfo = stopMarkerInfo)
    MarkerComposable(
        state = markerState,
        image = bitmap,
        anchorX = stopMarkerInfo.type.anchorU.toDouble(),
        anchorY = stopMarkerInfo.type.anchorV.toDouble(),
        drawOrder = (stopMarkerInfo.type.zIndex * 10f).toInt(),
        metadata = mapOf(
            "MarkerInfo" to metaData
        ),
    )
}

/*
 * Draws subzone polygons for the selected set and label markers above a zoom threshold. A flow
 * effect rebuilds the label list whenever a new non-null set arrives, and loadingFlag hides labels
 * while it runs. The composition reads subzonesOutput, loadingFlag and showLabels, so it
 * recomposes when any of them changes. Label icons come from the injected MarkerCache.
 */
package app.drive.markers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.drive.R
import map.marker.MarkerCache
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState
import app.ui.compose2.CollectEffect as CollectFlowEffect
import app.map.state.SubZoneAddressFeatureSet
import app.map.state.toGoogleLatLng as toLatLng
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.map.toMarkers
import mapview.FeatureSetThreshold
import app.map.marker.MarkerType
import org.koin.compose.koinInject
import com.google.maps.android.compose.Polygon

/**
 * Shows subzone areas (polygons) and optional subzone labels.
 * - Draws each subzone polygon from the selected set.
 * - When the camera is past the label threshold, draws a marker with a bitmap label at each subzone position.
 */
@Composable
fun SubzonesMapLayer(
    cameraPositionState: CameraPositionState,
    selectedSetFlow: StateFlow<SubZoneAddressFeatureSet?>,
) {
    // Read during composition because the effect below cannot read composition locals itself.
    val context = LocalContext.current

    val markerCache: MarkerCache = koinInject()

    // Holds the prepared label markers with icons; remember keeps it across recompositions.
    val subzonesOutput: MutableState<List<SubzoneMarker>> = remember {
        mutableStateOf(emptyList())
    }

    // Starts true, so no labels show until the first set has been processed.
    val loadingFlag = remember { mutableStateOf(true) }
    val showLabels = remember {
        // derivedStateOf notifies readers only when the boolean flips, so zoom changes on one side
        // of the threshold do not recompose.
        derivedStateOf { cameraPositionState.position.zoom >= FeatureSetThreshold }
    }
    // A null set draws nothing, but the label list built from an earlier set stays in state.
    val selectedSet = selectedSetFlow.collectAsState().value

    if (selectedSet != null) {
        // Draw polygons
        selectedSet.features.forEach { feature ->
            val ring = remember(feature.id) { feature.coordinates.map { it.toLatLng() } }
            Polygon(ring, fillColor = colorResource(R.color.map_subzone))
        }

        // Draw labels once they are loaded and the camera is past the threshold
        if (!loadingFlag.value && showLabels.value) {
            subzonesOutput.value.forEach { marker ->
                val markerKey = "${selectedSet.id}_${marker.id}"
                // The key joins the set id and the subzone id, for example set "a" with subzone 5
                // gives "a_5", so markers from different sets never share state.
                key(markerKey) {
                    // The position only seeds the remembered state for this key; a later position
                    // for the same key does not move the marker.
                    Marker(
                        state = rememberMarkerState(key = markerKey, position = marker.position),
                        icon = marker.icon,
                        tag = marker.id,
                    )
                }
            }
        }
    }

    // Remembered so the effect gets the same flow instance on every recomposition and is not
    // restarted.
    val selectedSets = remember(selectedSetFlow) { selectedSetFlow.filterNotNull() }

    // Rebuilds the label markers for every newly selected set
    CollectFlowEffect(selectedSets) { set ->
        loadingFlag.value = true
        // Every label gets its text bitmap before the list is published, so the list never holds
        // markers without icons.
        subzonesOutput.value = set.features.toMarkers().map { marker ->
            val icon = markerCache.bgGetBitmapWithTextDescriptor(
                context,
                MarkerType.SUBZONE_LABEL,
                marker.label,
            )
            // copy keeps the other fields and replaces only the icon.
            marker.copy(icon = icon)
        }
        // Reached only after the whole list is assigned; if building the list throws, labels stay
        // hidden.
        loadingFlag.value = false
    }
}

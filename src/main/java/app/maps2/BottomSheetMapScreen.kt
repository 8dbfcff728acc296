/*
 * Lays out a Google map as the body of a bottom sheet scaffold and connects it to MapHandler2.
 * Camera events flow from mapHandler.events into the map's camera, and long presses go back
 * through setFilter. Sheet moves come from sheetEvents. The sheet starts collapsed. Its peek
 * height is a state that sheetContent receives and may change, and it drops to 0 dp while
 * showSheet is false. The top bar and filter menu are drawn after the map in the same Box, so they
 * sit over it.
 */
package app.maps2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.map.state.googleLatLngToGeoLatLng
import app.maps.MapHandler2
import app.maps.camera.initMapContent
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * A map under a bottom sheet (the annotations screen). The map fills the screen and follows
 * [mapHandler]'s camera events; a long press hands the position to [MapHandler2.setFilter]. The
 * top bar and [filterMenu] float over the map, the sheet peeks [sheetContent]'s height while
 * [showSheet], and each value of [sheetEvents] expands or collapses it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetMapScreen(
    viewModel: Any,
    mapHandler: MapHandler2,
    sheetEvents: Flow<BottomSheetValue?>,
    showSheet: Boolean,
    topBar: @Composable (PaddingValues) -> Unit,
    mapContent: @Composable @GoogleMapComposable (PaddingValues, MapHandler2?) -> Unit,
    filterMenu: @Composable () -> Unit,
    sheetContent: @Composable (MutableState<Dp>, BottomSheetState) -> Unit,
) {
    // This one state is shared by the scaffold, the sheet events effect and sheetContent, so all
    // three act on the same sheet.
    val sheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    // Remembered per viewModel: a different view model starts again at 160 dp. sheetContent can
    // write this value to set its own peek.
    val peekSize = remember(viewModel) { mutableStateOf(160.dp) }
    // Restarts when the flow or the sheet state changes. Null values are filtered out before they
    // reach the effect, so a null leaves the sheet as it is.
    LaunchedEffect(sheetState, sheetEvents) {
        BottomSheetMapScreenEffect(sheetEvents.filterNotNull(), sheetState).run()
    }
    BottomSheetScaffold(
        sheetContent = { sheetContent(peekSize, sheetState) },
        scaffoldState = scaffoldState,
        sheetPeekHeight = if (showSheet) peekSize.value else 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetElevation = 0.dp,
    ) { padding ->
        Box(Modifier.fillMaxSize()) {
            val cameraPositionState = rememberCameraPositionState()
            // Remembered so that recomposition keeps the flag once onMapLoaded has set it.
            // initMapContent suspends on this flag before it applies any camera event.
            val mapLoaded = remember { MutableStateFlow(false) }
            // A long press converts the Google LatLng to the app's GeoLatLng before it reaches the
            // handler.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                uiSettings = MapUiSettings(zoomControlsEnabled = false, mapToolbarEnabled = false),
                onMapLoaded = { mapLoaded.value = true },
                onMapLongClick = { mapHandler.setFilter(it.googleLatLngToGeoLatLng()) },
            ) {
                // mapContent draws inside the map's own content scope and receives the scaffold
                // padding along with the handler.
                mapContent(padding, mapHandler)
            }
            // Draws nothing; it only starts the effect that feeds mapHandler.events into this
            // camera state.
            cameraPositionState.initMapContent(mapHandler.events, mapLoaded)
            topBar(padding)
            filterMenu()
        }
    }
}

/*
 * Passes all eight arguments, in the same order, straight to BottomSheetMapScreen, so this
 * composable adds no state or logic of its own.
 */
package app.maps2

import androidx.compose.runtime.Composable
import de.b0
import mapstate.AnnotationsViewModel
import ui.maps.annotations.MapMarkerDelegate

@Composable
fun BottomSheetContent(
    mapState: AnnotationsViewModel,
    mapHandler: MapMarkerDelegate,
    bottomSheetStateFlow: b0,
    showFlag: Boolean,
    offsetState: S0.b_2,
    peekState: S0.b_2,
    cameraState: S0.b_2,
    markerState: S0.b_2,
) {
    BottomSheetMapScreen(
        mapState,
        mapHandler,
        bottomSheetStateFlow,
        showFlag,
        offsetState,
        peekState,
        cameraState,
        markerState
    )
}

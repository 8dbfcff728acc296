package managermap

import app.bottomsheet.BottomSheetScaffoldListener
import androidx.compose.material.BottomSheetValue
import app.ui.compose2.StopInfo
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class SheetListener(
    private val screen: ManagerMapViewModel,
    private val peekSizeState: MutableState<Dp>,
) : BottomSheetScaffoldListener {
    /**
     * Handle a stop click from the bottom-sheet list.
     *
     * Selects the stop on the map and, unless a selection is in
     * progress, collapses the sheet.
     */
    override fun onStopClick(stop: StopInfo) {
        // The map selection happens first; the sheet collapses only when no multi-stop selection
        // is in progress.
        val vm = screen
        val id = stop.id
        vm.mapController.selectStop(id, false)
        if (!vm.routeMarkers.buttonState.value.selectionStarted) {
            vm.sheetStateFlow.tryEmit(BottomSheetValue.Collapsed)
        }
    }

    /**
     * React to a size change coming from the bottom-sheet scaffold.
     *
     * Updates the peek-size state and the map padding.
     */
    override fun onScaleChange(scale: Float) {
        // The scale is used as a dp value directly, with no pixel-to-dp conversion.
        peekSizeState.value = Dp(scale)
        screen.setMapPadding(scale)
    }
}

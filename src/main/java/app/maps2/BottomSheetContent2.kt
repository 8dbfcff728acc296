/*
 * Supplies the content lambda for a scaffold that hands it padding values: invoke stacks a bottom
 * sheet panel and then the footer in one Box. The constructor arguments are split between a header
 * built by BottomSheetSheetContent2 and a body built by BottomSheetBodyContent2. The current value
 * of sheetState caps the sheet height each time this composes.
 */
package app.maps2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bottomsheet.BottomSheetPanel
import app.bottomsheet.BottomSheetScaffoldState
import app.bottomsheet.BottomSheetState
import ui.maps.annotations.MapMarkerDelegate
import app.ui.compose2.adaptiveValue
import kotlinx.coroutines.CoroutineScope

class BottomSheetContent2(
    private val sheetState: MutableState<Dp>,
    private val expandable: Boolean,
    private val peekHeight: Dp,
    private val sheetWidth: Dp,
    private val sheetItems: BottomSheetScaffoldState,
    private val footer: @Composable (BoxScope.() -> Unit),
    private val showLocation: Boolean,
    private val scaffoldState: BottomSheetState,
    private val topBar: @Composable (() -> Unit),
    private val scope: CoroutineScope,
    private val mapLayer: MapMarkerDelegate,
    private val headerContent: @Composable ((Modifier) -> Unit),
    private val bodyContent: @Composable ((Modifier) -> Unit)
) : @Composable ((PaddingValues) -> Unit) {


    @Composable
    override fun invoke(values: PaddingValues) {
        Box {
            // The scaffold padding is applied only to the panel, so the footer drawn afterwards is
            // not inset by it.
            val mod = Modifier.padding(values)
            // Dragging is turned off whenever expandable is false, and the sheet has zero
            // elevation on a transparent background. adaptiveValue gets three width modifiers: a
            // sheetWidth cap, half of it (200.dp for 400.dp), or full width.
            BottomSheetPanel(
                headerContent = BottomSheetSheetContent2(showLocation, scaffoldState, expandable, topBar, sheetState, scope),
                modifier = mod,
                sheetItems = sheetItems,
                disableDraggable = !expandable,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent,
                maxSheetHeight = sheetState.value,
                sheetModifier = adaptiveValue(
                    Modifier.widthIn(max = sheetWidth),
                    Modifier.widthIn(max = sheetWidth * 0.5f),
                    Modifier.fillMaxWidth()
                ),
                content = BottomSheetBodyContent2(expandable, peekHeight, mapLayer, headerContent, bodyContent)
            )
            // Drawn after the panel in the same Box, so the footer is laid over the sheet rather
            // than placed below it.
            footer()
        }
    }

}

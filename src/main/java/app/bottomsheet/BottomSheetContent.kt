/*
 * Composable body for the bottom sheet slot, called with the measured layout height in pixels. It
 * puts BottomSheet in a full-width Box whose content alignment comes from responsiveValue.
 * BottomSheet receives the scaffold's sheet state, anchors computed by SheetAnchorsCalculator from
 * the height bounds and layout height, and a modifier chain. When isExpanded is true, a
 * ConsumeSwipeConnection is attached, so drags and flings from scrolling content inside the sheet
 * move and settle the sheet's anchored draggable state.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import app.common.responsiveValue

class BottomSheetContent(
    private val isExpanded: Boolean,
    private val state: BottomSheetScaffoldState,
    private val modifier: Modifier,
    private val peekHeight: Dp,
    private val minHeight : Dp,
    private val maxHeight : Dp,
    private val sheetShape: Shape,
    private val elevation: Dp,
    private val containerColor: Color,
    private val contentColor: Color,
    private val content: @Composable ()  -> Unit
) : @Composable (Int) -> Unit{
    @Composable
    override fun invoke(layoutHeight: Int) {
        // Nested scrolling inside the sheet drives the sheet's draggable state only when enabled.
        val nestedScrollModifier = if (isExpanded) {
            // Remembered per draggable state object, so recomposition reuses one connection and
            // builds a new one only when the scaffold supplies a different state.
            Modifier.nestedScroll(
                remember(state.bottomSheetState.anchoredDraggableState) {
                    ConsumeSwipeConnection(
                        state.bottomSheetState.anchoredDraggableState
                    )
                }
            )
        } else Modifier

        val contentAlignment = responsiveValue<Alignment>(
            Alignment.Companion.g,
            Alignment.Companion.g,
            Alignment.Companion.i
        )

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = contentAlignment
        ) {
            BottomSheet(
                state.bottomSheetState,
                isExpanded,
                remember(layoutHeight, minHeight, maxHeight) {
                    // Anchors are rebuilt only when layoutHeight, minHeight or maxHeight changes;
                    // a remeasure with a new layout height yields fresh anchors.
                    SheetAnchorsCalculator(minHeight, maxHeight, layoutHeight)
                },
                sheetShape,
                elevation,
                containerColor,
                contentColor,
                nestedScrollModifier
                    .then(modifier)
                    .height(peekHeight),
                content
            )
        }
    }
}

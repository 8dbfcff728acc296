/*
 * Computes positions for the scaffold children and places them. The sheet offset is read through a
 * function when placement runs, so it is fresh each time. The floating button's x comes from its
 * position code, and its y is measured from the sheet's top edge. The snackbar is centred, and its
 * y depends on whether the sheet is collapsed or expanded. Children are placed as body, top bar,
 * sheet, button and snackbar, so later ones draw above earlier ones.
 */
package app.bottomsheet

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/** Places the body, top bar, sheet, floating action button and snackbar of the scaffold. */
class SheetPlacementBlock(
    private val sheetOffset: () -> Float,
    private val fabPosition: Int,
    private val layoutScope: SubcomposeMeasureScope,
    private val layoutWidth: Int,
    private val fabWidth: Int,
    private val peekHeight: Float,
    private val fabHeight: Int,
    private val snackbarWidth: Int,
    private val sheetState: BottomSheetState,
    private val snackbarHeight: Int,
    private val layoutHeight: Int,
    private val bodyPlaceables: ArrayList<Placeable>,
    private val topBarPlaceables: ArrayList<Placeable>?,
    private val sheetPlaceables: ArrayList<Placeable>,
    private val fabPlaceables: ArrayList<Placeable>?,
    private val snackbarPlaceables: ArrayList<Placeable>,
    private val topBarHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val sheetOffsetY = sheetOffset().roundToInt()
        // 0 = start, 1 = center, otherwise end.
        val fabX = if (fabPosition == 0) {
            // As a worked example for the centre case, a layoutWidth of 400 and a fabWidth of 56
            // give (400 - 56) / 2 = 172.
            with(layoutScope) { FabSpacing.roundToPx() }
        } else if (fabPosition == 1) {
            (layoutWidth - fabWidth) / 2
        } else {
            layoutWidth - fabWidth - with(layoutScope) { FabSpacing.roundToPx() }
        }
        // peekHeight is treated as a Dp value and converted to pixels, so it can be compared with
        // the button height, which is already in pixels.
        val peekHeightPx = with(layoutScope) { Dp(peekHeight).toPx() }
        // This is integer division, so a height of 57 gives 28.
        val halfFabHeight = fabHeight / 2
        // Keep the button above the sheet when the peek height is smaller than half the button.
        val fabY = if (peekHeightPx < halfFabHeight) {
            // With a peek of 10px and a 56px button, 10 < 28, so the button sits wholly above the
            // sheet with spacing. Otherwise its centre lies on the sheet's top edge.
            sheetOffsetY - fabHeight - with(layoutScope) { FabSpacing.roundToPx() }
        } else {
            sheetOffsetY - halfFabHeight
        }
        // This goes negative when the snackbar is wider than the layout, and the snackbar then
        // overhangs both sides equally.
        val snackbarX = (layoutWidth - snackbarWidth) / 2
        // When collapsed, the snackbar sits directly above the button's y even if no button is
        // placed. When expanded, it rests on the layout's bottom edge.
        val snackbarY = when (sheetState.draggableState.currentValue) {
            HideState.Collapsed -> fabY - snackbarHeight
            HideState.Expanded -> layoutHeight - snackbarHeight
        }
        with(scope) {
            for (p in bodyPlaceables) {
                // The body starts below the top bar, and topBarHeight is 0 when no top bar is
                // supplied.
                p.placeRelative(0, topBarHeight)
            }
            // A null list skips the top bar entirely.
            topBarPlaceables?.forEach { subIt -> subIt.placeRelative(0, 0) }
            for (p in sheetPlaceables) {
                // The sheet spans from x 0 and is shifted down by the live offset.
                p.placeRelative(0, sheetOffsetY)
            }
            fabPlaceables?.forEach { subIt -> subIt.placeRelative(fabX, fabY) }
            for (p in snackbarPlaceables) {
                // The snackbar is placed last, so it draws above the sheet and the button.
                p.placeRelative(snackbarX, snackbarY)
            }
        }
    }
}

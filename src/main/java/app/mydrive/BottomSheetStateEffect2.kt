/*
 * Logs the requested sheet value, then expands or collapses the sheet only when its current state
 * differs from the request.
 */
package app.mydrive

import app.logging.Logger2 as Logger
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue as SheetValue

/**
 * Applies an explicit bottom sheet value to the sheet state.
 */
suspend fun BottomSheetStateEffect(sheetValue: SheetValue, sheetState: BottomSheetState) {
    Logger.instance.i("Bottom sheet state should change to $sheetValue")
    // Checking isExpanded first skips a suspend expand or collapse call when the sheet already
    // matches.
    if (sheetValue == SheetValue.Expanded && !sheetState.isExpanded) {
        sheetState.expand()
    }
    if (sheetValue == SheetValue.Collapsed && sheetState.isExpanded) {
        sheetState.collapse()
    }
}

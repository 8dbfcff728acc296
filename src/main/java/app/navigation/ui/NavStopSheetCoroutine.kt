/*
 * Passes the bottom sheet state to ColorUtils.settle and suspends until it returns.
 */
package app.navigation.ui

import app.bottomsheet.BottomSheetState
import app.util.ColorUtils

internal suspend fun navStopSheetCoroutine(sheetState: BottomSheetState){
        ColorUtils
            .settle(sheetState)
}

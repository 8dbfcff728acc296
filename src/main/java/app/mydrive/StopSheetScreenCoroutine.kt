/*
 * Suspends in CoroutineLauncher.delayOrWait with the given bottom sheet state when run is called.
 */
package app.mydrive

import app.bottomsheet.BottomSheetState
import app.bottomsheet.CoroutineLauncher

class StopSheetScreenCoroutine(
    private val sheetState: BottomSheetState
) {
    suspend fun run() {
        CoroutineLauncher.delayOrWait(sheetState)
    }
}

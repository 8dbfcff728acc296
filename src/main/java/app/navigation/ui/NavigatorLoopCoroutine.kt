package app.navigation.ui

import app.bottomsheet.BottomSheetState
import app.sheetstate.updateSheetState

/**
 * Suspending action run on the navigator's bottom sheet state.
 */
suspend fun NavigatorLoopCoroutine(stateFlow: BottomSheetState) {
    // Must be called from a coroutine; returns when updateSheetState returns.
    stateFlow.updateSheetState()
}

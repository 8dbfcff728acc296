/*
 * Pairs the sheet state with the snackbar host state, so BottomSheetPanel can read both from one
 * object.
 */
package app.bottomsheet

import androidx.compose.material.SnackbarHostState

class BottomSheetScaffoldState(
    bottomSheetState: BottomSheetState,
    snackbarHostState: SnackbarHostState
) {
    val bottomSheetState = bottomSheetState
    val snackbarHostState = snackbarHostState
}

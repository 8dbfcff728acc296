/*
 * Requests focus for the current MyDrive screen state. Each state focuses controlsFocus under its
 * own tag. List and edit-stop states first focus editStopFocus, but only when isEditing is false.
 * The default state instead uses requestFocusWithKind with SEEK_TO_FIRST.
 */
package app.mydrive

import app.managers.MyDriveManager
import app.ui.settings.NavigationLambda

 fun myDriveEditModeEffect(
    stateValue: MyDriveManager.MyDriveUiState,
    isEditing: Boolean,
    editStopFocus: ImageLoaderBuilder,
    controlsFocus: ImageLoaderBuilder
) {
    when (stateValue) {
        is MyDriveManager.MyDriveUiState.ListState -> {
            // When isEditing is true, only the controls request runs; for example, ListState while
            // editing focuses just editAnnotationControls.
            if (!isEditing) {
                requestFocus(focus = editStopFocus, FocusRequester = "editAnnotation")
            }

            requestFocus(focus = controlsFocus, FocusRequester = "editAnnotationControls")
        }

        is MyDriveManager.MyDriveUiState.EditStopState -> {
            if (!isEditing) {
                requestFocus(focus = editStopFocus, FocusRequester = "editStop")
            }

            requestFocus(focus = controlsFocus, FocusRequester = "myDriveEditStopControls")
        }

        is MyDriveManager.MyDriveUiState.SummaryState -> {
            // The summary and default branches never touch editStopFocus, whatever isEditing is.
            requestFocus(focus = controlsFocus, FocusRequester = "myDriveEditZoneControls")
        }

        is MyDriveManager.MyDriveUiState.DefaultState -> {
            requestFocusWithKind(
                focus = controlsFocus,
                FocusRequester = "myDriveMainControls",
                NavigationLambda.SEEK_TO_FIRST
            )
        }

    }
}

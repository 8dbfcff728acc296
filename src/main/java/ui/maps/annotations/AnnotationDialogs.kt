package ui.maps.annotations

import app.R
import app.compose.DialogLambda
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addDefaultPositiveAction
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons

/**
 * The dialogs of the annotation edit sheet, built into the view model's progressState. [listener]
 * gets the confirmed choice: deletePressed(true) deletes, handleBackPress(true) leaves without
 * saving.
 */
internal fun DialogBuilder.AnnotationErrorDialog(action: String, listener: EditAnnotationListener) {
    titleRes = R.string.edit_annotation
    message = "Error $action the annotation. Please try again."
    buttons { addDefaultPositiveAction() }
}

/** The first commit's delete dialog (NavigationLambda's last kind): its title, message and buttons. */
internal fun DialogBuilder.DeleteAnnotationDialog(listener: EditAnnotationListener) {
    title = "Delete Annotation"
    message = "Are you sure you want to delete this annotation?"
    buttons {
        addPositiveAction(R.string.action_delete) { listener.deletePressed(true) }
        addDefaultNegativeAction(R.string.action_cancel)
    }
}

/** The first commit's discard dialog (DialogLambda type 1): Discard leaves without saving. */
internal fun DialogBuilder.DiscardChangesDialog(listener: EditAnnotationListener) {
    DialogLambda(listener as EditAnnotationViewModel, 1)(this)
}

package app.actions

import app.manifest.ManifestViewModel
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons
import com.talsatro.android.R

/**
 * The dialog shown when the driver leaves manifest editing with moved stops: confirming saves the
 * new order and ends the edit (finishReorder, as the first commit's dialog action calls it),
 * cancelling keeps editing.
 */
class ManifestDialogContent(private val viewModel: ManifestViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (DialogBuilder) -> Any? {
    override fun invoke(dialog: DialogBuilder): Any? {
        dialog.titleRes = R.string.manifest_leave_edit_title
        dialog.messageRes = R.string.manifest_leave_edit_message
        dialog.buttons {
            addDefaultNegativeAction(R.string.dialog_cancel)
            addPositiveAction(R.string.dialog_confirm) { viewModel.finishReorder() }
        }
        return null
    }
}

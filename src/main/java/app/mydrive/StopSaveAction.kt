/*
 * Save handler for the stop editor: it refuses to save while any recipient address part is empty,
 * reports no change when the edited stop equals the original, and otherwise commits and logs the
 * save.
 */
package app.mydrive

import app.ui.dialog.MessageState

class StopSaveAction(private val viewModel: EditStopViewModel) : () -> Unit {
    override fun invoke() {
        val editor = viewModel.stopEditor()
        // First part of the recipient address that is still empty, if any
        val missingField = when {
            // Checks run street, city, state, zip, so with street and city both empty only ADDRESS
            // is reported; a null stop makes every check true and yields ADDRESS.
            editor.stop?.recipientStreet.isNullOrEmpty() -> AddressField.ADDRESS
            editor.stop?.recipientCity.isNullOrEmpty() -> AddressField.CITY
            editor.stop?.recipientState.isNullOrEmpty() -> AddressField.STATE
            editor.stop?.recipientZip.isNullOrEmpty() -> AddressField.ZIP
            else -> null
        }
        val message = viewModel.message
        if (missingField != null) {
            viewModel.missingFieldEvent.post(missingField)
            message.value = MessageState(viewModel.getString(2131886424), true)
        } else {
            val current = viewModel.stopEditor()
            // Commits only when the stop differs from its original; the stop is read again after
            // the commit to choose the analytics event.
            if (current.originalStop != current.stop) {
                viewModel.stopEditor().commit()
                if (viewModel.stopEditor().stop?.isAddedStop == true) {
                    viewModel.analytics().logEvent("edit_stop_created_new")
                    val trainingManager = viewModel.trainingManager
                    trainingManager.completeStep(trainingManager.progress.value.lesson.id, "STOP_ADD_FINISHED", false)
                } else {
                    viewModel.analytics().logEvent("edit_stop_saved")
                }
                viewModel.parent.message.value = MessageState(viewModel.getString(2131886410))
                viewModel.eventLog.record("Stop saved")
            } else {
                message.value = MessageState(viewModel.getString(2131886403), true)
            }
        }
    }
}

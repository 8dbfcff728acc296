/*
 * Counts down from 5 to 0 once a second, rewriting the shared dialog's message and publishing it
 * to progressState; at 0 it hides the dialog and selects the stop.
 */
package app.mydrive

import app.ui.compose2.DialogBuilder
import app.ui.compose2.withMessage
import app.ui.compose2.StopDisplay
import com.talsatro.android.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class NextStopDialogCoroutine(
    private val dialogState: Ref.ObjectRef<DialogBuilder>,
    private val viewModel: MyDriveViewModel,
    private val stop: StopDisplay
) {
    /**
     * Each delay comes before its value, so 5 shows after one second and 0 after six.
     */
    suspend fun run() {
        (5 downTo 0)
            .asFlow()
            .onEach { delay(1000) }
            .collect {

                // The count picks the plural form and is also the second format argument, after
                // the street address.
                val message = viewModel.context.resources.getQuantityString(
                    R.plurals.dialog_message_start_stop,
                    it,
                    stop.streetAddress,
                    it
                )

                dialogState.element = dialogState.element.withMessage(message)

                viewModel.progressState.value = dialogState.element

                if (it == 0) {
                    dialogState.element.showDialog.value = false
                    viewModel.setStopSelected(stop, true)
                }
            }
    }
}

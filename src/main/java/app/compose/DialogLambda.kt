/*
 * Serves as a result callback with two modes picked by type. Type 0 casts the result to
 * StopDisplay and selects that stop in MainViewModel. Any other type fills a DialogBuilder with
 * the discard-changes title, message and buttons, and wires the discard button to
 * EditAnnotationAction on an EditAnnotationViewModel. The owner is cast in each branch, so type
 * and owner must match.
 */
package app.compose

import ui.maps.annotations.EditAnnotationViewModel
import app.mainviewmodel.MainViewModel
import app.resources.R
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder as DialogButton
import app.ui.compose2.StopDisplay
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.dialogs.EditAnnotationAction
import com.talsatro.ui.BaseViewModel

/**
 * Selects a stop, or builds the discard-changes dialog for an annotation.
 */
internal class DialogLambda(
    private val owner: BaseViewModel,
    private val type: Int
) : Function1<Any, Unit> {

    override fun invoke(result: Any): Unit {
        when (type) {
            0 -> {
                val stopDisplay = result as StopDisplay
                val mainViewModel = owner as MainViewModel

                mainViewModel.selectStop(stopDisplay.stopId)
            }
            else -> {
                val dialogBuilder = result as DialogBuilder
                val viewModel = owner as EditAnnotationViewModel

                dialogBuilder.title = "Discard Changes"
                dialogBuilder.message = "Would you like to discard changes to the annotation"

                // The discard button is added first, then cancel.
                val actionList = ArrayList<DialogButton>()

                // The discard action wraps the EditAnnotationViewModel
                actionList.addPositiveAction(
                    R.string.action_discard,
                    EditAnnotationAction(viewModel, 4),
                )

                actionList.addDefaultNegativeAction(
                    R.string.action_cancel,
                )

                // Assigning the list replaces any buttons the builder already held.
                dialogBuilder.buttons = actionList
            }
        }
    }
}

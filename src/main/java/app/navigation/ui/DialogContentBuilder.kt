/*
 * Configures a DialogBuilder as a plain function: title and text come from the two integers, and
 * two actions bound to the view model become its buttons.
 */
package app.navigation.ui

import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction

class DialogContentBuilder(
    val dialogWidth: Int,
    val dialogHeight: Int,
    val viewModel: MyNavigatorViewModel
) : Function1<DialogBuilder, Unit> {
    override fun invoke(dialog: DialogBuilder) {
        with(dialog){
            title = dialogWidth
            text = dialogHeight

            // Both add calls receive this list, and it is assigned to buttons only after both have
            // run.
            val list = mutableListOf<DialogButtonBuilder>()

            addNegativeAction(R.string.cancel, OfflineMapsLambda(viewModel, 4), list)

            addPositiveAction(R.string.ok, SwitchFunction1(viewModel, 6), list)

            buttons = list
        }
    }
}

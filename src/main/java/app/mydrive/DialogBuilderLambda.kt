/*
 * One function object whose action depends on kind, with the two captured values cast differently
 * in each case. Kind 0 applies the dialog's selected option to stops, kind 1 fills a participation
 * dialog, and any other kind declares a key and a value descriptor element.
 */
package app.mydrive

import app.actions.ViewModelActionLambda
import app.navigation.ui.MyNavigatorViewModel
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButton
import app.ui.compose2.DialogComposablesKt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DialogBuilderLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val builder = arg as DialogBuilder
                val viewModel = first as StopsViewModel
                val stops = second as Collection<*>
                // The stops are copied into a list before they are handed to the view model.
                val list = stops.toList()
                // The selected value is cast to Number and converted to Int; a non-numeric value
                // throws.
                viewModel.applyOptionToStops((builder.getSelectedIndex().getValue() as Number).toInt(), list)
            }

            1 -> {
                val builder = arg as DialogBuilder
                val message = first as String
                val viewModel = second as MyNavigatorViewModel
                builder.setTitleRes(R.string.participation)
                builder.setMessage(message)
                val buttons = ArrayList<DialogButton>()
                // Cancel is the only button, and it runs ViewModelActionLambda with kind 2 on the
                // captured view model.
                DialogComposablesKt.addDefaultNegativeAction(android.R.string.cancel, ViewModelActionLambda(viewModel, 2), buttons)
                builder.setButtons(buttons)
            }

            else -> {
                // Every kind other than 0 or 1 ends up here, so arg and both captures must have
                // these types or the casts throw.
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("key", (first as KSerializer<*>).descriptor)
                builder.element("value", (second as KSerializer<*>).descriptor)
            }
        }
    }
}

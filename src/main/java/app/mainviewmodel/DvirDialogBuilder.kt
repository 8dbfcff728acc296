package app.mainviewmodel

import app.resources.R
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons
import com.talsatro.base.api.models.dvir.DVIRType

class DvirDialogBuilder(
    val message: String,
    val title: String,
    val cancelable: Boolean,
    val viewModel: MainViewModel,
    val dvirType: DVIRType,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as DialogBuilder).apply {
            // Qualified this is needed because DialogBuilder's own title and message
            // would otherwise shadow the constructor values.
            title = this@DvirDialogBuilder.title
            message = this@DvirDialogBuilder.message
            allowDismiss = this@DvirDialogBuilder.cancelable
            buttons {
                addPositiveAction(R.string.action_create_dvir) { viewModel.createDVIR(dvirType) }
                // A cancelable dialog also gets a dismiss button
                if (cancelable) {
                    addDefaultNegativeAction(R.string.action_dismiss)
                }
            }
        }
        return Unit
    }
}

package app.ui.dialogs

import ui.maps.annotations.EditAnnotationViewModel

/**
 * A button of the annotation editor's dialogs on [viewModel]: kind 4, the discard dialog's Discard
 * (DialogLambda), leaves the editor without saving.
 */
class EditAnnotationAction(private val viewModel: EditAnnotationViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) viewModel.handleBackPress(true)
    }
}

/*
 * Configures the DialogBuilder passed to invoke with a title from a string resource, custom
 * content built from the list and marker size, confirm-only choices and a default positive button.
 */
package app.mydrive

import components.ConfirmType
import components.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import components.addDefaultPositiveAction
import components.customContent

internal class ConfirmDialogBuilder(
    private val list: List<Any>,
    private val viewModel: MyDriveViewModel,
    private val markerWidth: Int,
    private val markerHeight: Int
) : Function1<DialogBuilder, Unit> {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.titleRes = 2131886350
        dialogBuilder.customContent(MarkerOptionsBuilder(list, viewModel, markerWidth, markerHeight))
        dialogBuilder.choices = ConfirmType.ONLY_CONFIRM
        // addDefaultPositiveAction fills this list before it is assigned to the dialog.
        val buttons = mutableListOf<DialogButtonBuilder>()
        addDefaultPositiveAction(2131886153, buttons)
        dialogBuilder.buttons = buttons
    }
}

/*
 * Fills in a DialogBuilder in one of two ways chosen by kind. Kind 0 makes a multi-select column
 * filter dialog for a ManifestViewModel. Any other kind makes an action sheet for a map position,
 * owned by a MyDriveViewModel. The untyped list, extra and owner arguments are cast inside invoke,
 * so each kind must come with matching arguments or a ClassCastException is thrown.
 */
package app.manifest

import app.location.MapCoordinate
import app.mydrive.ActionSheetBuilder
import app.mydrive.MyDriveViewModel
import app.mydrive.ScreenViewModel
import app.ui.compose2.ChoiceType
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.DialogOption
import app.ui.compose2.IconStyle
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.setActions
import com.talsatro.base.api.models.ReverseGeoAddress

class DialogConfigurer(
    private val list: Any,
    private val extra: Any,
    private val owner: ScreenViewModel,
    private val kind: Int
) : Function1<DialogBuilder, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(dialog: DialogBuilder) {
        if (kind == 0) {
            val list = list as ArrayList<SortCandidate>
            val selection = extra as K0.C0_2
            val viewModel = owner as ManifestViewModel
            dialog.titleRes = 2131886620
            dialog.choices = ChoiceType.MULTIPLE_CONFIRM
            dialog.widget = IconStyle.FILTER_CHIP
            // Builds one chip per candidate in list order, with the column id as its value, so the
            // ids chosen map back to candidates.
            dialog.options = list.map {
                DialogOption(value = it.column.id, messageResId = it.column.nameRes)
            }
            dialog.selectedOptions = selection
            // The positive action passes applyColumnFilter the full candidate list and the same
            // selection object given as selectedOptions.
            dialog.buttons = ArrayList<DialogButtonBuilder>().apply {
                addPositiveAction(2131886153, { viewModel.applyColumnFilter(list, selection) }, this)
                addDefaultNegativeAction(2131886114, this)
            }
        } else {
            val position = list as MapCoordinate
            val address = extra as ReverseGeoAddress
            val viewModel = owner as MyDriveViewModel
            dialog.title = ""
            // The position and address also go into extraInfo under fixed keys, so code reading
            // the dialog can fetch them by those names.
            dialog.extraInfo = mapOf<String?, Any?>(
                "position" to position,
                "reverseGeoAddress" to address
            )
            dialog.setActions(ActionSheetBuilder(viewModel, position, address, 1))
        }
    }
}

package app.manifest

import androidx.compose.runtime.MutableState
import app.ui.compose2.ChoiceType
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogOption
import app.ui.compose2.WidgetType
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons
import com.talsatro.android.R
import com.talsatro.base.api.models.manifest.ManifestColumn

/**
 * The manifest's column choice: one checkbox per column, ticked for the shown ones. Apply with at
 * least one column ticked saves the choice and redraws the table (FilterUpdateJob); Close only
 * closes (the buttons of the first commit's form, DialogConfigurer kind 0).
 */
class ColumnFilterDialog(
    private val items: List<ManifestFilter>,
    private val enabledColumnIds: MutableState<Set<Int>>,
    private val viewModel: ManifestViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (DialogBuilder) -> Any? {
    override fun invoke(dialog: DialogBuilder): Any? {
        dialog.titleRes = R.string.manifest_filter_title
        dialog.choices = ChoiceType.MULTIPLE_CONFIRM
        // The first commit's form (DialogConfigurer kind 0) draws filter chips (IconStyle.FILTER_CHIP),
        // which the dialog kit has not: check boxes stand in.
        dialog.widget = WidgetType.CHECKBOX
        dialog.options = items.map { DialogOption(it.column.id, textRes = it.column.nameRes) }
        dialog.selectedOptions = enabledColumnIds
        dialog.buttons {
            addPositiveAction(R.string.action_apply) {
                val chosen = ManifestColumn.allColumns().filter { it.id in enabledColumnIds.value }.toSet()
                if (chosen.isNotEmpty()) viewModel.launchMain { FilterUpdateJob(viewModel, chosen).run() }
            }
            addDefaultNegativeAction(R.string.action_close)
        }
        return null
    }
}

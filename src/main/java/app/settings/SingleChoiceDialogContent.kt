/*
 * Fills a dialog builder for a single-choice radio list from a map of option ids to values. It
 * preselects the entry matching the current value and adds a cancel button and a selection handler
 * from DispatchLambda.
 */
package app.settings

import app.admin.ItemLambdaSelector
import app.resources.R
import app.route.menu.DispatchLambda
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.DialogOption
import app.ui.compose2.SelectionMode
import app.ui.compose2.WidgetType
import app.ui.compose2.addNegativeAction
import app.ui.compose2.findKeyByValue

class SingleChoiceDialogContent(private val title: Int, private val options: Map<Int, Any>, private val selectedValue: Any, private val onSelect: (String, Any) -> Unit, private val key: String): (DialogBuilder) -> Unit {
    override fun invoke(value: DialogBuilder) {
        value.titleRes = title
        // Each option is built from its map key; here the values are only matched against
        // selectedValue.
        value.options = options.entries.map { DialogOption(it.key, it.key) }
        // Falls back to the first option when the current value is not among the options.
        value.selectedOption.value = findKeyByValue(options, selectedValue) ?: options.entries.first().key
        value.choices = SelectionMode.SINGLE
        value.widget = WidgetType.RADIO
        value.buttons = mutableListOf<DialogButtonBuilder>().also {
            addNegativeAction(R.string.action_cancel, ItemLambdaSelector(2), it)
        }
        value.onOptionSelected = DispatchLambda(options, onSelect, key)
    }
}

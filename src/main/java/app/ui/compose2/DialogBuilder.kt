/*
 * Mutable, Compose-observable description of a dialog: text given as strings or resource ids,
 * buttons, an optional option list with single or multiple selection, and callbacks. The selection
 * and visibility live in MutableState holders, so composables that read them recompose when they
 * change. Because it is a data class, copy() is shallow and the copy shares those same state
 * holders with the original.
 */
package app.ui.compose2

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

data class DialogBuilder(
    val showDialog: MutableState<Boolean> = mutableStateOf(true),
    var title: String? = null,
    var message: String? = null,
    @StringRes var titleRes: Int? = null,
    @StringRes var messageRes: Int? = null,
    val onDismiss: () -> Unit = {},
    var buttons: List<DialogButtonBuilder> = emptyList(),
    var options: List<DialogOption>? = null,
    var onOptionSelected: (Int, Map<String, Any>) -> Unit = { _, _ -> },
    var extraInfo: Map<String, Any> = emptyMap(),
    var choices: ChoiceType = ChoiceType.SINGLE,
    var selectedOption: MutableState<Int> = mutableIntStateOf(-1),
    var selectedOptions: MutableState<Set<Int>> = mutableStateOf(emptySet()),
    var allowDismiss: Boolean = true,
    // The selection widget follows the choice type unless given explicitly.
    var widget: WidgetType = when (choices) {
        ChoiceType.SINGLE -> WidgetType.RADIO
        ChoiceType.MULTIPLE -> WidgetType.CHECKBOX
        else -> WidgetType.NONE
    }
)

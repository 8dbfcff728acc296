package app.ui.compose2

import androidx.annotation.StringRes
import app.R

/** How many options a DialogBuilder dialog lets the user pick, and whether a pick needs confirming. */
enum class ChoiceType { SINGLE, MULTIPLE, MULTIPLE_CONFIRM }

/** The selection widget drawn beside each option. */
enum class WidgetType { NONE, RADIO, CHECKBOX }

/** The role of a dialog button. */
enum class ButtonType { POSITIVE, NEGATIVE, NEUTRAL }

/** Replaces the dialog's buttons with those the block adds. */
fun DialogBuilder.buttons(block: MutableList<DialogButtonBuilder>.() -> Unit) {
    buttons = mutableListOf<DialogButtonBuilder>().apply(block)
}

/** A button that closes the dialog and then runs [onClick]. */
fun MutableList<DialogButtonBuilder>.addPositiveAction(@StringRes textRes: Int, onClick: () -> Unit) {
    add(DialogButtonBuilder(textRes, ButtonType.POSITIVE) { it.showDialog.value = false; onClick() })
}

/** A button that closes the dialog and then runs [onClick]. */
fun MutableList<DialogButtonBuilder>.addNegativeAction(@StringRes textRes: Int, onClick: () -> Unit) {
    add(DialogButtonBuilder(textRes, ButtonType.NEGATIVE) { it.showDialog.value = false; onClick() })
}

/** A positive button (OK unless named) that only closes the dialog. */
fun MutableList<DialogButtonBuilder>.addDefaultPositiveAction(@StringRes textRes: Int = R.string.ok) {
    add(DialogButtonBuilder(textRes, ButtonType.POSITIVE) { it.showDialog.value = false })
}

/** A negative button that only closes the dialog. */
fun MutableList<DialogButtonBuilder>.addDefaultNegativeAction(@StringRes textRes: Int) {
    add(DialogButtonBuilder(textRes, ButtonType.NEGATIVE) { it.showDialog.value = false })
}

/** A dialog built by [block]; view models put it in their progressState or dialogState. */
fun createDialogState(block: DialogBuilder.() -> Any?): DialogBuilder = DialogBuilder().apply { block() }

/** The same dialog (and visibility state) showing [message]. */
fun DialogBuilder.withMessage(message: String): DialogBuilder = copy(message = message)

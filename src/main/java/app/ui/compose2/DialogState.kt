package app.ui.compose2

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** Whether the options of a dialog can be picked before confirming, or are only shown. */
enum class DialogMode { SINGLE_CONFIRM, ONLY_CONFIRM }

/** The selection widget drawn in front of (or, for SWITCH, after) each option row. */
enum class OptionType { NONE, RADIO, CHECKBOX, SWITCH }

/** Buttons are drawn in this order. */
enum class DialogActionType { NEUTRAL, NEGATIVE, POSITIVE }

/** A dialog button; [onClick] gets the dialog's state, so it can read the selection. */
class DialogAction(
    @StringRes val textRes: Int,
    val type: DialogActionType,
    val onClick: (DialogState) -> Unit
)

/** One choice in a dialog: a string resource or a literal text, with an optional icon or bitmap. */
class DialogOption(
    val id: Int,
    @StringRes val textRes: Int = 0,
    val text: String = "",
    val icon: ImageVector? = null,
    val iconRes: Int? = null,
    val iconSize: Dp? = null,
    val bitmap: ImageBitmap? = null,
    val rowHeight: Dp? = null
)

/** What AppDialog shows; built with buildDialog or DialogHost.showDialog. */
class DialogState(
    var title: String? = null,
    var message: String? = null,
    var buttons: List<DialogAction> = emptyList()
) {
    @StringRes
    var titleRes: Int? = null
    @StringRes
    var messageRes: Int? = null
    var options: List<DialogOption> = emptyList()
    var mode: DialogMode = DialogMode.SINGLE_CONFIRM
    var optionType: OptionType = OptionType.NONE
    var dismissible: Boolean = true
    var onDismiss: () -> Unit = {}
    val visible: MutableState<Boolean> = mutableStateOf(true)
    val selectedId: MutableState<Int> = mutableIntStateOf(-1)
    val selectedIds: MutableState<Set<Int>> = mutableStateOf(emptySet())

    /** Checkboxes and switches toggle the option in selectedIds; other types select it alone. */
    fun onOptionClicked(option: DialogOption) {
        if (mode == DialogMode.ONLY_CONFIRM) return
        when (optionType) {
            OptionType.CHECKBOX, OptionType.SWITCH -> {
                val ids = selectedIds.value
                selectedIds.value = if (option.id in ids) ids - option.id else ids + option.id
            }
            else -> selectedId.value = option.id
        }
    }

    fun dismiss() {
        visible.value = false
        onDismiss()
    }
}

/*
 * Opens the colour picker by storing a new dialog state in stateHolder. seed is narrowed with
 * toInt, which keeps its low 32 bits as the initial colour.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import app.ui.compose2.DialogBuilder
import app.ui.compose2.createDialogState

class DialogOpener(
    private val seed: Long,
    private val stateHolder: MutableState<DialogBuilder?>,
    private val onChange: (String, Int) -> Unit,
    private val prefKey: String,
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = createDialogState(ColorPickerDialogBuilder(seed.toInt(), onChange, prefKey))
    }
}

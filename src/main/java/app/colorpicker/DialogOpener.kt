package app.colorpicker

import K0.r0_2
import app.ui.compose2.DialogBuilder
import app.ui.compose2.dialog

class DialogOpener(
    private val seed: Long,
    private val stateHolder: r0_2<DialogBuilder?>,
    private val onChange: (String, Int) -> Unit,
    private val prefKey: String,
) : () -> Unit {
    override fun invoke() {
        // seed is narrowed with toInt(), which keeps only its low 32 bits as the initial colour.
        stateHolder.value = dialog(ColorPickerDialogBuilder(seed.toInt(), onChange, prefKey))
    }
}

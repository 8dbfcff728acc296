package app.colorpicker

import K0.p0_2
import app.ui.compose2.DialogBuilder

class ColorSelectAction(
    private val builder: DialogBuilder,
    private val colorValue: Int,
    private val selectedOption: p0_2
) : () -> Unit {
    override fun invoke() {
        val onSave = builder.onSave
        // onSave receives the picked colour together with extraInfo, which holds CURRENT_VALUE.
        onSave(colorValue, builder.extraInfo)

        builder.selectedOption.value = colorValue
        selectedOption.p(colorValue)
    }
}

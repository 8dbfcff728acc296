/*
 * Handles a tap on a colour swatch. It reports the colour through the builder's onOptionSelected
 * callback first, then writes it into the builder's selection and into the caller's state.
 */
package app.colorpicker

import androidx.compose.runtime.MutableIntState
import app.ui.compose2.DialogBuilder

class ColorSelectAction(
    private val builder: DialogBuilder,
    private val colorValue: Int,
    private val selectedOption: MutableIntState
) : () -> Unit {
    override fun invoke() {
        val onSave = builder.onOptionSelected
        onSave(colorValue, builder.extraInfo)

        builder.selectedOption.value = colorValue
        selectedOption.intValue = colorValue
    }
}

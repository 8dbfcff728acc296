/*
 * Fills a DialogBuilder for the colour picker. Preset colours become options keyed by their colour
 * int, and the initial colour seeds both the selection state and the CURRENT_VALUE entry that
 * ColorPaletteItems reads. A selection is forwarded to onChange with prefKey.
 */
package app.colorpicker

import androidx.compose.runtime.mutableIntStateOf
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogOption

class ColorPickerDialogBuilder(
    private val initialColor: Int,
    private val onChange: (String, Int) -> Unit,
    private val prefKey: String,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.titleRes = 2131886885

        // Setup options (Preset colors)
        builder.options = presetColors.map { color ->
            DialogOption(
                id = color
            )
        }

        // Set initial selection
        builder.selectedOption = mutableIntStateOf(initialColor)

        // Define actions
        builder.onOptionSelected = { color, _ -> onChange(prefKey, color) }

        builder.extraInfo = mapOf("CURRENT_VALUE" to initialColor)
    }
}

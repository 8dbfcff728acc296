package app.colorpicker

import K0.A0_2
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogLambda
import app.ui.compose2.DialogOption
import app.ui.compose2.onSelected

class ColorPickerDialogBuilder(
    private val initialColor: Int,
    private val onChange: (String, Int) -> Unit,
    private val prefKey: String,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.title = 2131886885

        // Setup options (Preset colors)
        builder.options = presetColors.map { color ->
            DialogOption(
                optionId = color
            )
        }

        // Set initial selection
        builder.selectedOption = A0_2(initialColor)

        // Define actions
        builder.onSelected(DialogLambda(onChange, prefKey, builder))

        // ColorPaletteItems reads CURRENT_VALUE back with an Int cast, so it must stay present and
        // hold an Int.
        builder.extraInfo = mapOf("CURRENT_VALUE" to initialColor)
    }
}

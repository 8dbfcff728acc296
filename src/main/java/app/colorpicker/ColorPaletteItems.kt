/*
 * Renders one swatch per preset colour of the dialog, first making sure the colour the dialog
 * opened with is among them. Tapping a swatch runs a ColorSelectAction that reports the colour and
 * updates both selection states.
 */
package app.colorpicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import app.ui.compose2.DialogBuilder
import app.ui.compose2.Dimens
import app.ui.compose2.isTablet

class ColorPaletteItems(
    private val builder: DialogBuilder,
    private val selectedColor: Int,
    private val selectedOption: MutableIntState
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(dialogScope: RowScope) {
        run {
            // Expects extraInfo to hold CURRENT_VALUE as an Int, as ColorPickerDialogBuilder sets
            // it.
            val currentColor = builder.extraInfo["CURRENT_VALUE"] as Int
            val colors = builder.options?.map { it.id }?.toMutableList() ?: mutableListOf()

            // Ensure current color is in the list
            if (!colors.contains(currentColor)) {
                colors.add(0, currentColor)
                if (colors.isEmpty()) {
                    throw NoSuchElementException("List is empty.")
                }
                colors.removeAt(colors.size - 1)
            }

            colors.forEach { colorValue ->
                val color = Color(colorValue)
                val size = Dimens.ICON_SIZE
                val sizeDp = if (isTablet()) 50f else 45f

                ColorSwatch(
                    color,
                    sizeDp,
                    selectedColor == colorValue,
                    ColorSelectAction(builder, colorValue, selectedOption)
                )
            }
        }
    }
}

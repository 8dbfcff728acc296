package app.colorpicker

import K0.k_2
import K0.p0_2
import Lc.b_2
import app.ui.compose2.DialogBuilder
import app.ui.compose2.Dimens
import app.ui.compose2.isTablet
import p0.M_2

class ColorPaletteItems(
    private val builder: DialogBuilder,
    private val selectedColor: Int,
    private val selectedOption: p0_2
) : (M_2, k_2, Int) -> Unit {
    override fun invoke(dialogScope: M_2, composer: k_2, state: Int) {
        if ((state and 0x51) == 16 && composer.t()) {
            composer.z()
        } else {
            // Throws if CURRENT_VALUE is absent or not an Int.
            val currentColor = builder.extraInfo["CURRENT_VALUE"] as Int
            val colors = builder.options?.map { it.optionId }?.toMutableList() ?: mutableListOf()

            // Ensure current color is in the list
            if (!colors.contains(currentColor)) {
                // Put the current colour first and drop the last option so the count stays the
                // same: [A, B, C] with current X gives [X, A, B].
                colors.add(0, currentColor)
                if (colors.isEmpty()) {
                    throw NoSuchElementException("List is empty.")
                }
                // With no options the only entry is the one just added, so it is removed and
                // nothing is drawn.
                colors.removeAt(colors.size - 1)
            }

            colors.forEach { colorValue ->
                val color = b_2.b(colorValue)
                val size = Dimens.ICON_SIZE
                // Tablets get 50 and other devices get 45.
                val sizeDp = if (composer.isTablet) 50f else 45f

                ColorSwatch(
                    color,
                    sizeDp,
                    selectedColor == colorValue,
                    ColorSelectAction(builder, colorValue, selectedOption),
                    composer,
                    0,
                    0
                )
            }
        }
    }
}

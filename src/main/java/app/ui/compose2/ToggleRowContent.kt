/*
 * Draws the border box of a Material text field through TextFieldDefaults.BorderBox, with the
 * error state off and zero border thickness.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Draws the border box of a text field.
 */
class ToggleRowContent(
    private val enabled: Boolean,
    private val interactionSource: InteractionSource,
    private val colors: TextFieldColors,
    private val shape: Shape,
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // The positional arguments are enabled, isError, interactionSource, colors, shape, then
        // the focused and unfocused thicknesses. A width of 0 dp equals Dp.Hairline, which
        // Compose's border draws as a one-pixel line rather than nothing.
        TextFieldDefaults.BorderBox(
            enabled,
            false,
            interactionSource,
            colors,
            shape,
            0.0f.dp,
            0.0f.dp,
        )
    }
}

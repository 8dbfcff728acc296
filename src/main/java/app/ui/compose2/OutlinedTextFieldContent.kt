/*
 * Draws the outline, label and leading icon around an outlined text field's inner editing area
 * using Material's outlined decoration box. It passes through the caller's value, colors, shape
 * and padding. Error state is always off, and there is no placeholder or trailing icon. One
 * interaction source and one set of colors drive both the decoration and its border, so focus and
 * enabled changes restyle them together.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Opt-in is required because the decoration box and border APIs used below are marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OutlinedTextFieldContent(
    value: String,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    label: @Composable () -> Unit,
    interactionSource: MutableInteractionSource,
    leadingIcon: @Composable () -> Unit,
    colors: TextFieldColors,
    shape: Shape,
    contentPadding: PaddingValues,
    innerTextField: @Composable () -> Unit,
) {
    // The value and visualTransformation only steer the decoration, for example whether the label
    // sits inside or above the field. The editable text itself is drawn by innerTextField.
    TextFieldDefaults.OutlinedTextFieldDecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = false,
        label = label,
        placeholder = null,
        leadingIcon = leadingIcon,
        trailingIcon = null,
        colors = colors,
        contentPadding = contentPadding,
        border = {
            TextFieldDefaults.BorderBox(
                enabled = enabled,
                isError = false,
                interactionSource = interactionSource,
                colors = colors,
                shape = shape
            )
        }
    )
}

package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

@Composable
internal fun TextFieldContent(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    label: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    interactionSource: MutableInteractionSource,
    shape: CornerBasedShape,
    colors: TextFieldColors,
    contentPadding: PaddingValues
) {
    // Arguments are passed by position, so their order must match BasicTextField's parameters
    // exactly. Adding or reordering a parameter here means checking every position there. Nothing
    // has a default, so callers must supply every value.
    BasicTextField(
        value, onValueChange, modifier, enabled,
        readOnly, textStyle, label, placeholder,
        visualTransformation, keyboardOptions, keyboardActions,
        singleLine, maxLines, interactionSource, shape,
        colors, contentPadding
    )
}

/*
 * Draws a Material text field that can be hidden, then composes SupportingText after it. The
 * caller owns the value and gets every edit through onValueChange, cut to maxLength first. The
 * text colors, label color and line mode come from the flags, with a transparent background.
 * Compose skips the whole function, SupportingText included, when visible is false.
 */
package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.input.KeyboardType

@Composable
fun TextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    readOnly: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int = 50,
    multiLine: Boolean = false,
    minLines: Int = 1,
    supportingTextEnabled: Boolean = false,
    isError: Boolean = false,
    placeholder: String? = null,
    supportingText: String? = null,
    trailingIconEnabled: Boolean = false,
    visible: Boolean = true,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit
) {
    // Returning here composes nothing, so the field and its supporting text disappear together and
    // edits stop reaching onValueChange.
    if (!visible) return
    // Every typed value is cut to maxLength before onValueChange sees it.
    val handleValueChange: (String) -> Unit = remember(onValueChange, maxLength) {
        { newValue: String -> onValueChange(newValue.take(maxLength)) }
    }
    val fieldModifier = modifier.fillMaxWidth()
    // Only a null placeholder leaves the slot empty; an empty string still gives an empty Text.
    val placeholderContent: (@Composable () -> Unit)? = if (placeholder != null) {
        { Text(placeholder) }
    } else {
        null
    }
    // Either flag can turn off single-line mode: for example, multiLine false with minLines 3
    // still gives a field that wraps.
    val singleLineInput = !multiLine && minLines == 1
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    // Disabled text follows the ambient content alpha, so it tracks the surrounding emphasis
    // instead of a fixed value.
    val colors = TextFieldDefaults.textFieldColors(
        disabledTextColor = MaterialTheme.colors.onSurface.copy(alpha = LocalContentAlpha.current),
        backgroundColor = Color.Transparent,
        disabledLabelColor = MaterialTheme.colors.onSurface.copy(
            alpha = if (
                if (MaterialTheme.colors.isLight) {
                    LocalContentColor.current.luminance() > 0.5
                } else {
                    LocalContentColor.current.luminance() < 0.5
                }
            ) {
                // 0.74
                74 / 100f
            } else {
                // 0.6
                6 / 10f
            }
        )
    )
    // The label color depends only on isError: error for errors, onBackground otherwise, whatever enabled or
    // readOnly are.
    androidx.compose.material.TextField(
        value = value,
        onValueChange = handleValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        label = {
            val color = if (isError) {
                MaterialTheme.colors.error
            } else {
                MaterialTheme.colors.onBackground
            }
            Text(label, color = color)
        },
        placeholder = placeholderContent,
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = singleLineInput,
        minLines = minLines,
        colors = colors
    )
    // The fields pass through unchanged, and this call is reached only while visible is true.
    SupportingText(supportingText, supportingTextEnabled, isError, trailingIconEnabled)
}

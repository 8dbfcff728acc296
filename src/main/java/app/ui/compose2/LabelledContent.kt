/*
 * Forwards a possibly null text, style, keyboard options and change callback unchanged to
 * InputFields.LabeledTextField; FieldOptions is KeyboardOptions imported under another name.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.KeyboardOptions as FieldOptions

@Composable
internal fun LabelledContent(
    text: String?,
    label: String,
    textStyle: TextStyle?,
    options: FieldOptions?,
    onValueChange: ((String) -> Unit)?
) {
    InputFields.LabeledTextField(text, label, textStyle, options, onValueChange)
}

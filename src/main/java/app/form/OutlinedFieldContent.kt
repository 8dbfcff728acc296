/*
 * Draws a read-only dropdown field that shows the chosen text, or the placeholder when none is
 * chosen, with the indicator line in one given colour whether focused or not.
 */
package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownMenuBoxScope.OutlinedFieldContent(
    text: String?,
    placeholder: String,
    indicatorColor: Color
) {
    // When text is null the placeholder fills the value and OptionalLabel draws no label, so it
    // appears once; once text is set the placeholder moves up as the label. The arrow always shows
    // its collapsed state.
    TextField(
        value = text ?: placeholder,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = { OptionalLabel(errorText = text, text = placeholder) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = false) },
        colors = TextFieldDefaults.textFieldColors(
            focusedIndicatorColor = indicatorColor,
            unfocusedIndicatorColor = indicatorColor
        )
    )
}

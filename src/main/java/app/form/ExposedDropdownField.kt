/*
 * Builds the body of an exposed dropdown box: a read-only text field showing the chosen text, plus
 * a menu listing the options. The shared expanded state drives both the trailing arrow and the
 * menu's visibility; the menu content clears it after a pick and dismissal clears it otherwise.
 * The error flag tints the label and marks the field as in error.
 */
package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownMenuBoxScope.ExposedDropdownField(
    selected: String,
    error: Boolean,
    label: String,
    expanded: MutableState<Boolean>,
    options: ArrayList<Pair<String, String>>,
    onSelect: (String) -> Unit
) {
    // With readOnly set and an empty onValueChange, the shown text changes only when the caller
    // passes a new selected after onSelect.
    TextField(
        value = selected,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = { TintedText(label, error) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        isError = error,
        colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
    )
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember { { expanded.value = false } }
    ) {
        DropdownMenuContent(options, onSelect, expanded)
    }
}

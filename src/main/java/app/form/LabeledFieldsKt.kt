package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun labelChip(
    modifier: Modifier,
    label: String,
    errorText: String?,
    onClick: () -> Unit
) {
    // An empty error string counts as no error, so the chip keeps the label and the onSurface color; any
    // non-empty text swaps in the fixed blue background and replaces the label.
    val background = if (errorText.isNullOrEmpty()) {
        MaterialTheme.colors.onSurface
    } else {
        Color(0xFF0277BD)
    }
    // The text keeps the background's hue and only its alpha changes: 0.74 when the luminance
    // check chosen by isLight holds, otherwise 0.6.
    val contentColor =
        background.copy(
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
    // Never expands; a click on the box is forwarded to onClick
    ExposedDropdownMenuBox(
        expanded = false,
        onExpandedChange = { onClick() },
        modifier = modifier
    ) {
        Text(
            text = if (errorText.isNullOrEmpty()) label else errorText,
            color = contentColor
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun selectionField(
    label: String,
    hint: String?,
    options: ArrayList<String>,
    isEnabled: Boolean,
    isError: Boolean,
    onValueChanged: (String) -> Unit
) {
    // Open state is kept across recomposition, but starts closed each time the field enters
    // composition.
    var isExpanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = { isExpanded = it },
        modifier = Modifier
    ) {
        // Edits are ignored, so the shown text comes only from hint, blank when null, and changes
        // only when the caller updates it.
        androidx.compose.material.TextField(
            value = hint.orEmpty(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(label) },
            isError = isError
        )
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false }
        ) {
            // A pick closes the menu before reporting the option; an empty list opens an empty
            // menu.
            options.forEach { option ->
                DropdownMenuItem(onClick = {
                    isExpanded = false
                    onValueChanged(option)
                }) {
                    Text(option)
                }
            }
        }
    }
    // Null text is passed, so only the flags reach SupportingText.
    SupportingText(null, isEnabled, isError, false)
}

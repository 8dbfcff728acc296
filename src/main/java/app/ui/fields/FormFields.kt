package app.ui.fields

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.compose2.LocalAppTheme
import app.ui.compose2.ValueField

/**
 * Form inputs of the inspection screen: each reports the new value as text.
 */

/** One radio button per option, in a row; picking one reports it. */
@Composable
fun OptionSelector(options: List<String>, selected: String, onSelect: (String) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        for (option in options) {
            Row(
                modifier = Modifier.selectable(selected = option == selected, onClick = { onSelect(option) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = option == selected, onClick = { onSelect(option) })
                Text(option)
            }
        }
    }
}

/**
 * Marks a field as failing validation: the message in the error colour, or an error-coloured rule
 * when there is none. Nothing shows unless the field is in error and the error is to be shown.
 */
@Composable
fun ValidationIndicator(message: String?, isError: Boolean, showError: Boolean) {
    if (!isError || !showError) return
    val color = LocalAppTheme.current.value.error
    if (message != null) {
        Text(message, color = color, style = MaterialTheme.typography.caption)
    } else {
        Divider(color = color, thickness = 2.dp)
    }
}

/**
 * A labelled field that opens a menu of [options] (key to label); picking one reports its key.
 */
@Composable
fun DropdownField(
    label: String,
    value: String,
    options: List<Pair<String, String>>,
    isError: Boolean,
    showError: Boolean,
    onChange: (String) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Text(label, color = if (isError && showError) LocalAppTheme.current.value.error else Color.Unspecified)
        Box {
            // The selected option's label; the key itself when it is not among the options.
            val shown = options.firstOrNull { it.first == value }?.second ?: value
            ValueField(Modifier.fillMaxWidth(), shown, Icons.Filled.ArrowDropDown) { expanded.value = true }
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                for ((key, optionLabel) in options) {
                    DropdownMenuItem(onClick = {
                        expanded.value = false
                        onChange(key)
                    }) {
                        Text(optionLabel)
                    }
                }
            }
        }
        ValidationIndicator(null, isError, showError)
    }
}

/**
 * An outlined text field with [label]; input past [maxLength] characters is not taken.
 */
@Composable
fun TextInputField(
    label: String,
    value: String,
    keyboardType: KeyboardType,
    maxLength: Int,
    isError: Boolean,
    showError: Boolean,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { if (it.length <= maxLength) onValueChange(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        isError = isError && showError,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

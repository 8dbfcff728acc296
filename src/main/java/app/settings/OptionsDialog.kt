/*
 * Shows a dialog driven entirely by the caller's MutableState: a non-null OptionsDialogState opens
 * it, and every way out (picking, cancel, dismiss) writes null back. Picking clears the state
 * before calling onSelect, so a handler that sets a new state keeps a dialog open.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.ui.compose2.OptionsDialogState

/**
 * The single-choice dialog that MappedPreference asks for: one radio row per option; picking one
 * closes the dialog and reports the key and the chosen value. Cancel only closes it.
 */
@Composable
fun OptionsDialog(dialogState: MutableState<OptionsDialogState?>) {
    // A null state draws nothing, so the caller opens the dialog just by assigning a state.
    val state = dialogState.value ?: return
    AlertDialog(
        onDismissRequest = { dialogState.value = null },
        title = { Text(stringResource(state.titleRes)) },
        text = {
            Column {
                // Each option is destructured into its label resource and the value handed to
                // onSelect; one select lambda serves both the row and its radio button.
                state.options.forEach { (labelRes, value) ->
                    val select = {
                        dialogState.value = null
                        state.onSelect(state.key, value)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable(onClick = select),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the option whose value equals selectedOption is marked; if none
                        // matches, no button is checked.
                        RadioButton(selected = value == state.selectedOption, onClick = select)
                        Text(stringResource(labelRes))
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = { dialogState.value = null }) { Text(stringResource(R.string.action_cancel)) }
        }
    )
}

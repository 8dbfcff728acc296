/*
 * Builds the stop editor's form from a Stop and callbacks. Every edit leaves through
 * onPropertyChanged, keyed by a StopProperty, while the caller owns the stop and the saving,
 * loading and field-error state. The text boxes come from the AddressField entries found in items.
 * The private helpers below map each entry to a Stop getter and a label string.
 */
package app.mydrive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talsatro.android.R
import com.talsatro.base.api.models.Stop
import kotlinx.coroutines.CoroutineScope
import shared.StopEditorHost
import toolbar.ToolbarMenu
import toolbar.ToolbarMenuItem

/**
 * The stop editor's form: its top bar (save, delete), the stop type, a text field for each address
 * part in [items] and, while [selectedProperty] is DELETE_CONFIRMED, the delete question.
 */
@Composable
fun StopEditBody(
    isNewStop: Boolean,
    showMap: Boolean,
    canDrag: Boolean,
    stop: Stop,
    onDismiss: () -> Unit,
    focusManager: FocusManager,
    onSave: () -> Unit,
    snackbarHostState: SnackbarHostState,
    fieldState: MutableState<*>,
    onPropertyChanged: (StopProperty, String) -> Unit,
    isSaving: Boolean,
    keyboardVisible: Boolean,
    host: StopEditorHost?,
    showDetails: Boolean,
    selectedProperty: StopProperty?,
    items: List<*>,
    isLoading: Boolean?,
    onDeleteChoice: () -> Unit,
    scope: CoroutineScope,
) {
    // Save is disabled while a save runs. It clears focus first, so no text field keeps focus when
    // onSave is called.
    val save = ToolbarMenuItem(R.drawable.icon_save_fill, stringResource(R.string.action_save), !isSaving) {
        focusManager.clearFocus()
        onSave()
    }
    // A new stop is not on the backend yet, so it has nothing to delete.
    val menu = ToolbarMenu(if (isNewStop) listOf(save) else listOf(save, ToolbarMenuItem(R.drawable.ic_delete, stringResource(R.string.delete_stop), !isSaving, onDeleteChoice)))
    Scaffold(
        topBar = { StopEditCard(isNewStop, MaterialTheme.colors.primary, onDismiss, menu) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // isLoading is nullable, so only an explicit true shows the bar. A null counts as not
            // loading, and a running save also shows the bar.
            if (isLoading == true || isSaving) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            StopTypeButtons(showDetails, stop.stopType, onPropertyChanged)
            // Entries of items that are not AddressField are skipped. A field's enum name must
            // match a StopProperty entry, or StopProperty.valueOf throws IllegalArgumentException.
            // All six AddressField cases have a same-named StopProperty: typing in the CITY box
            // calls onPropertyChanged(StopProperty.CITY, text). A null Stop value shows as empty
            // text, and a box is marked as an error when fieldState's value equals its field.
            items.filterIsInstance<AddressField>().forEach { field ->
                OutlinedTextField(
                    value = field.valueOf(stop) ?: "",
                    onValueChange = { onPropertyChanged(StopProperty.valueOf(field.name), it) },
                    label = { Text(stringResource(field.labelRes())) },
                    isError = fieldState.value == field,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // The delete question appears only while selectedProperty is DELETE_CONFIRMED.
            // DeleteButtons receive the same onPropertyChanged callback as the fields.
            if (selectedProperty == StopProperty.DELETE_CONFIRMED) {
                Text(stringResource(R.string.delete_stop))
                DeleteButtons(false, onPropertyChanged)
            }
        }
    }
}

/**
 * Shows the add-stop string for a new stop and the edit-stop title otherwise.
 */
@Composable
fun StopEditTitle(isNewStop: Boolean) {
    Text(stringResource(if (isNewStop) R.string.addstop else R.string.edit_stop_title))
}

/**
 * This is an exhaustive when with no else branch. Adding an AddressField entry will not compile
 * until it is mapped here and in labelRes.
 */
private fun AddressField.valueOf(stop: Stop): String? = when (this) {
    AddressField.ADDRESS -> stop.recipientStreet
    AddressField.ADDRESS_2 -> stop.recipientStreet2
    AddressField.CITY -> stop.recipientCity
    AddressField.STATE -> stop.recipientState
    AddressField.ZIP -> stop.recipientZip
    AddressField.ADDRESS_NOTES -> stop.addressNotes
}

/**
 * Gives the label string resource for each field's text box, in the same case order as valueOf.
 */
private fun AddressField.labelRes(): Int = when (this) {
    AddressField.ADDRESS -> R.string.stop_address
    AddressField.ADDRESS_2 -> R.string.stop_address_2
    AddressField.CITY -> R.string.stop_city
    AddressField.STATE -> R.string.stop_state
    AddressField.ZIP -> R.string.stop_zip
    AddressField.ADDRESS_NOTES -> R.string.stop_address_notes
}

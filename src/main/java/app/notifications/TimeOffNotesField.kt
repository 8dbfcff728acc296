package app.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.timeoff.TimeOffRequestState
import app.ui.compose2.InputFields

/**
 * The notes field of a time-off request (NtfSectionContent's second kind): shows the state's notes
 * (none as empty) and writes each edit back as a copy of the state with the new notes.
 */
@Composable
fun TimeOffNotesField(store: MutableState<TimeOffRequestState>) {
    val notes = store.value.notes ?: ""
    val onChange = remember(store) { { text: String -> store.value = store.value.copy(notes = text) } }
    InputFields.LabeledTextField(notes, stringResource(R.string.section_stop_notes), null, null, onChange)
}

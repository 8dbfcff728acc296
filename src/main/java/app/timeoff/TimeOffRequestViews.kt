package app.timeoff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.talsatro.base.api.models.schedule.TimeOffRequest

/** Parts of a time-off request's card. */
object TimeOffRequestViews {

    /**
     * The expanded part of a request's card: the driver's and the manager's notes when given, and
     * the delete button, which hands the request to [onDelete] (the view model asks to confirm).
     */
    @Composable
    fun RequestDetails(request: TimeOffRequest, onDelete: (TimeOffRequest) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            for (note in listOfNotNull(request.driverNote, request.managerNote)) {
                if (note.isNotBlank()) {
                    Text(stringResource(R.string.notes), style = MaterialTheme.typography.caption)
                    Text(note, style = MaterialTheme.typography.body2)
                }
            }
            TextButton(onClick = { onDelete(request) }, modifier = Modifier.align(Alignment.End)) {
                Text(stringResource(R.string.action_delete))
            }
        }
    }
}

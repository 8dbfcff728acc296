package app.timeoff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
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
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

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

    /** The arrow in a card's corner: turned by [rotation] degrees, it toggles the card on a tap. */
    @Composable
    fun ExpandArrow(rotation: Float, onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            ExpandArrowText(rotation)()
        }
    }

    /** The always-shown part of a request's card: its dates and its status. */
    @Composable
    fun RequestDetailsHeader(request: TimeOffRequest, isExpanded: Boolean) {
        val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        val dates = listOfNotNull(request.start, request.end).map { it.format(format) }.distinct()
        Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 48.dp, bottom = if (isExpanded) 0.dp else 8.dp)) {
            Text(dates.joinToString(" - "), style = MaterialTheme.typography.subtitle1)
            Text(request.timeOffRequestStatus.name, style = MaterialTheme.typography.caption)
        }
    }
}

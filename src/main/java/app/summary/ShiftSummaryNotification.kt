package app.summary

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.notifications2.ShiftSummary
import app.notifications2.TimestampedItem
import app.ui.common.NotificationCard
import app.ui.compose2.AddressLines
import app.ui.compose2.ChipComponents

/**
 * Sticky notification for new stops, titled with their count. One or two stops are
 * listed with their address, more (or none) as a single line. On a break an acknowledge checkbox
 * shows; with pending stops their count, and a view-shift chip when the driver can clock out.
 * Every action is reported through onAction with the id of its label; the dismiss chip closes it.
 */
@Composable
fun ShiftSummaryNotification(
    ntf: ShiftSummary,
    onAction: (TimestampedItem, Int) -> Unit,
    onDismiss: (TimestampedItem) -> Unit,
) {
    val items = ntf.shifts
    // The stop count is both the plural quantity and the format argument.
    val title = if (ntf.hasAttachments) {
        pluralStringResource(R.plurals.label_x_shifts_have_missing_attachments, items.size, items.size)
    } else {
        pluralStringResource(R.plurals.label_x_shifts_are_missing_documents, items.size, items.size)
    }
    NotificationCard(
        title = title,
        footnote = null,
        body = {
            when (items.size) {
                1, 2 -> items.forEachIndexed { i, stop ->
                    AddressLines(stop)
                    // Dividers go between the stops, never after the last one.
                    if (i != items.lastIndex) {
                        Spacer(Modifier.height(8.dp))
                        Divider()
                        Spacer(Modifier.height(8.dp))
                    }
                }
                else -> Text(stringResource(R.string.notifications_pending), style = MaterialTheme.typography.body2)
            }
            val checked = remember { mutableStateOf(false) }
            if (ntf.isOnBreak) {
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The id reported is the one of the new state; the box is updated afterwards.
                    Checkbox(checked.value, onCheckedChange = { on ->
                        onAction(ntf, if (on) R.string.action_acknowledge_on else R.string.action_acknowledge_off)
                        checked.value = on
                    })
                    Text(stringResource(R.string.notifications_none), style = MaterialTheme.typography.caption)
                }
            }
            if (ntf.hasPending) {
                Spacer(Modifier.height(16.dp))
                Text(
                    pluralStringResource(R.plurals.pending_items, items.size, items.size),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                if (ntf.canClockOut) {
                    ChipComponents.ActionChip(text = stringResource(R.string.action_view_shift)) {
                        onAction(ntf, R.string.action_view_shift)
                    }
                }
            }
        },
        actions = {
            ChipComponents.ActionChip(Modifier.weight(1.0f), stringResource(R.string.action_acknowledge)) {
                onAction(ntf, R.string.action_acknowledge)
            }
            ChipComponents.ActionChip(Modifier.weight(1.0f), stringResource(R.string.action_copy)) { onDismiss(ntf) }
        }
    )
}

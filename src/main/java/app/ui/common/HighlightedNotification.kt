package app.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.notifications2.HighlightedItem
import app.notifications2.TimestampedItem
import app.ui.compose2.ChipComponents

/**
 * Sticky notification for one stop: its number, recipient and street address. A highlighted
 * item also has a confirm button beside the dismiss button; otherwise the dismiss button is
 * pushed to the end.
 */
@Composable
fun HighlightedNotification(ntf: HighlightedItem, onDismiss: (TimestampedItem) -> Unit) {
    val stop = ntf.item
    NotificationCard(
        title = stringResource(R.string.stop_chip_number, stop.seq),
        footnote = null,
        body = {
            val recipient = stop.recipient
            if (!recipient.isNullOrEmpty()) {
                Text(recipient, style = MaterialTheme.typography.body1)
            }
            Text(stop.fullStreetAddress, style = MaterialTheme.typography.body1)
        },
        actions = {
            if (!ntf.highlighted) {
                Spacer(Modifier.weight(1.0f))
            }
            ChipComponents.DialogButton(Modifier.weight(1.0f), stringResource(R.string.action_copy)) { onDismiss(ntf) }
            if (ntf.highlighted) {
                ChipComponents.DialogButton(Modifier.weight(1.0f), stringResource(R.string.action_confirm)) { onDismiss(ntf) }
            }
        }
    )
}

package app.banner

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.R
import app.notifications2.MessageBatch
import app.notifications2.TimestampedItem
import app.ui.common.NotificationCard
import app.ui.compose2.ChipComponents

/**
 * Sticky notification for new driver messages: the count as title, the batch label as footnote,
 * one "sender: body" line per message in list order (only the body
 * when there is no sender), and two chips that close it.
 */
@Composable
fun MessageBatchNotification(ntf: MessageBatch, onDismiss: (TimestampedItem) -> Unit) {
    val messages = ntf.messages
    NotificationCard(
        title = pluralStringResource(R.plurals.unread_messages, messages.size, messages.size),
        footnote = ntf.label,
        body = {
            for (message in messages) {
                Text((message.from?.let { it.displayName + ": " } ?: "") + message.body, style = MaterialTheme.typography.body2)
            }
        },
        actions = {
            ChipComponents.ActionChip(Modifier.weight(1.0f), stringResource(R.string.action_copy)) { onDismiss(ntf) }
            ChipComponents.ActionChip(Modifier.weight(1.0f), stringResource(R.string.action_reply)) { onDismiss(ntf) }
        }
    )
}

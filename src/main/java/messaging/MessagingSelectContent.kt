package messaging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * The conversation: messages newest at the bottom, the draft field, and, while [hasUnread], a
 * button back to the newest message. [onVisibleRangeChange] gets the first and last visible index
 * whenever the first one changes while the list shows items (index 0 is the newest message).
 */
@Composable
fun MessagingSelectContent(
    messages: ImmutableList<MessageViewItem>,
    draftText: MutableState<String>,
    paddingValues: PaddingValues,
    onSend: () -> Unit,
    onVisibleRangeChange: (Int, Int) -> Unit,
    hasUnread: Boolean,
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(listState) { MessageCountEffect(listState, onVisibleRangeChange) }
    Box(Modifier.fillMaxSize()) {
        // Messages come newest first, so a reversed layout shows the newest at the bottom.
        MessagingContent(paddingValues, messages, listState, true, draftText, onSend)
        if (hasUnread) {
            TextButton(
                onClick = { scope.launch { listState.animateScrollToItem(0) } },
                modifier = Modifier.align(Alignment.TopCenter).padding(paddingValues).padding(8.dp),
            ) {
                Text(stringResource(R.string.messaging_new_messages))
            }
        }
    }
}

/** Fills the space above the draft field, like the message list. */
@Composable
fun ColumnScope.EmptyMessagesState() {
    Box(Modifier.fillMaxWidth().weight(1f).padding(32.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.messaging_empty), style = MaterialTheme.typography.body1)
    }
}

/** Takes the space the column leaves above the draft field. */
@Composable
fun ColumnScope.MessageListContent(state: LazyListState, messages: List<MessageViewItem>, reverseLayout: Boolean) {
    LazyColumn(Modifier.fillMaxWidth().weight(1f), state = state, reverseLayout = reverseLayout) {
        items(messages.size, key = { messages[it].id }, itemContent = MessageItemContent(messages))
    }
}

@Composable
fun MessageInputField(inputState: MutableState<String>, onSend: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextField(
            value = inputState.value,
            onValueChange = { inputState.value = it },
            modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.messaging_type_message)) },
        )
        IconButton(onClick = onSend) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.messaging_send))
        }
    }
}

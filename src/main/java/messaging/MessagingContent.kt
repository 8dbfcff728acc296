/*
 * Lays out the messaging screen as a column filling the space inside the given padding. The column
 * holds either an empty-state view or the message list, followed by a full-width divider and the
 * input field. Scroll state, layout direction, input text and the send action all come from the
 * caller, so this composable holds no state of its own.
 */
package messaging

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun MessagingContent(
    contentPadding: PaddingValues,
    items: List<MessageViewItem>,
    listState: LazyListState,
    reverseLayout: Boolean,
    inputState: MutableState<String>,
    onSend: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .background(MaterialTheme.colors.background, RectangleShape)
    ) {
        if (items.isEmpty()) {
            EmptyMessagesState()
        } else {
            MessageListContent(
                state = listState,
                messages = items,
                reverseLayout = reverseLayout
            )
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
        )
        MessageInputField(
            inputState = inputState,
            onSend = onSend
        )
    }
}

/*
 * Renders the message list with the draft text and padding, wires the send and visible-range
 * callbacks to the view model, and reads its unread flag during composition.
 */
package app.messages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import messaging.MessagingSelectContent
import messaging.MessagingViewModel

class MessagesScaffold(val state: MessagingViewModel.State, val viewModel: MessagingViewModel) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        MessagingSelectContent(
            state.messages, viewModel.draftText, paddingValues,
            SendMessageFunction(viewModel),
            VisibleRangeFunction(viewModel),
            viewModel.hasUnread.value
        )
    }
}

/*
 * Shows one driver's conversation. A Koin-provided MessagingViewModel, created with driverId as
 * its parameter, supplies the messages, draft text and unread flag to MessagingSelectContent
 * inside a toolbar screen. The app bar shows the recipient name, the back button runs callback,
 * and a screen view named Messages is recorded.
 */
package messaging

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import app.analytics.TrackScreenView
import app.resources.R
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AdminMessagingScreen(driverId: Long?, callback: () -> Unit) {
    val viewModel = koinViewModel<MessagingViewModel>(parameters = { parametersOf(driverId) })
    val state = viewModel.messagesState.value
    // The visible-range callback stores the first visible index in unreadCount and clears
    // hasUnread only once the list reaches index 0. For example, first = 3 keeps the flag, while
    // first = 0 clears it.
    ToolbarComposables.ViewModelScreen(
        viewModel = viewModel,
        titleRes = R.string.messaging_title,
        onNavButtonPressed = callback,
        content = {
            MessagingSelectContent(
                messages = state.messages,
                draftText = viewModel.draftText,
                paddingValues = PaddingValues(),
                onSend = viewModel::sendMessage,
                onVisibleRangeChange = { first, _ ->
                    viewModel.unreadCount = first
                    if (first == 0) viewModel.hasUnread.value = false
                },
                hasUnread = viewModel.hasUnread.value,
            )

        },
        settings = when {
            else -> ScreenSettings(
                includeAppbar = true,
                overrideText = viewModel.recipientName.value,
                includeDrawerMenuButton = false,
            )
        })
    TrackScreenView("Messages")
}

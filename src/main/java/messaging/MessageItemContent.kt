/*
 * Builds a lazy-list item lambda that renders messages[index] as a MessageBubble with its text and
 * isFromMe flag.
 */
package messaging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun MessageItemContent(messages: List<MessageViewItem>): @Composable LazyItemScope.(Int) -> Unit {
    val mainItem: @Composable LazyItemScope.(Int) -> Unit = {
        MessageBubble(text = messages[it].text, isFromMe = messages[it].isFromMe)
    }
    return mainItem
}

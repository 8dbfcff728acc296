/*
 * Jumps the list instantly, without animation, to its first item.
 */
package messaging

import androidx.compose.foundation.lazy.LazyListState

suspend fun MessageListEffect(state: LazyListState) {
    state.scrollToItem(0)
}

/*
 * Takes the first visible index and a second number it ignores, stores the index as the unread
 * count, and clears the unread flag at index 0.
 */
package app.messages

import messaging.MessagingViewModel

class VisibleRangeFunction(private val receiver: MessagingViewModel) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val firstVisibleIndex = (p1 as Number).toInt()
        (p2 as Number).toInt()
        receiver.unreadCount = firstVisibleIndex
        // Scrolled back to the first message
        if (firstVisibleIndex == 0) {
            receiver.hasUnread.value = false
        }
    }
}

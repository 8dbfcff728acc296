package messaging

import java.time.OffsetDateTime

/**
 * One message as the messaging screen shows it: [date] is the label already formatted by
 * MessagingViewModel, [isRead] the time it was read (null while unread).
 */
data class MessageViewItem(
    val id: Long,
    val text: String,
    val date: String,
    val authorDisplayName: String?,
    val isFromMe: Boolean,
    val isRead: OffsetDateTime?,
    val hideDate: Boolean,
)

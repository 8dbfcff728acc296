/*
 * Turns each repository emission into conversation groups and one summary row per conversation.
 * Messages missing a body, sender or recipient are dropped. The rest are grouped by unordered user
 * pair, and each group is sorted newest first. The groups are then ordered by SortComparator(0),
 * stored in viewModel.conversations, and summarized into a fresh uiState that replaces the
 * previous one.
 */
package messaging

import app.admin.MessagingDriverDisplay
import app.admin.MessagingSelectState
import app.api2.formatTemporal
import com.talsatro.base.api.models.messaging.DriverMessage
import com.talsatro.base.api.models.messaging.DriverMessagesResponse
import com.talsatro.base.api.models.messaging.MessageUser
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import java.time.OffsetDateTime

class MessagesCollector(private val viewModel: AdminMessagingViewModel) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value is cast directly, so an emission of any other type throws ClassCastException.
        val messages = (value as DriverMessagesResponse).results.filter { !it.body.isNullOrEmpty() && it.from != null && it.to != null }
        val conversations = mutableMapOf<Pair<Long, Long>, MutableList<DriverMessage>>()
        messages.forEach { m ->
            val fromId = m.from?.userId ?: -1
            val toId = m.to?.userId ?: -1
            // The smaller id goes first so that both directions share one group; for example,
            // messages 5→9 and 9→5 both map to (5, 9).
            val key = if (fromId < toId) Pair(fromId, toId) else Pair(toId, fromId)
            conversations.getOrPut(key, { mutableListOf() }).add(m)
        }
        val cs = conversations.values.map { l ->
            l.sortedWith(MessageDateComparator())
        }.sortedWith(SortComparator(0))

        var driverName: String
        var displayDate: String
        val listOfDrivers = cs.map {
            val u: MessageUser? = it.firstOrNull()?.run {
                // The counterpart comes from the newest message: its recipient if the current user
                // sent it, otherwise its sender.
                if (isFromMe(viewModel.sessionProvider.userId)) {
                    to
                } else {
                    from
                }
            }
            val driverId = u?.userId ?: -1
            driverName = u?.displayName ?: "?"
            val dateTime: OffsetDateTime = it.firstOrNull()?.dt ?: OffsetDateTime.MIN
            val todaysDate = OffsetDateTime.now().toLocalDate()
            val messageDate = dateTime.toLocalDate()
            // Shows "Today" when the newest message falls on today's local date, otherwise the
            // date formatted with the pattern "MMM d".
            displayDate = if (messageDate.isEqual(todaysDate)) "Today" else dateTime.formatTemporal("MMM d")
            val body = it.firstOrNull()?.body ?: "Empty Message"
            MessagingDriverDisplay(
                id = driverId,
                name = driverName,
                time = displayDate,
                message = body
            )
        }
        viewModel.conversations = cs
        viewModel.uiState.value = MessagingSelectState(driversWithMessages = listOfDrivers.toPersistentList())
    }
}

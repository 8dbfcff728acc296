/*
 * Drives a messaging screen by loading the customer, subscribing to the messaging repository's
 * cached response flow, and turning each response into display rows held in Compose state. On
 * creation it flags the screen as visible in the repository and starts a refresh, and clearing
 * resets that flag. Each emission filters and sorts messages newest first, resolves the recipient
 * once, builds dated rows, publishes them on the main thread, then marks incoming unread messages
 * as read. Sending uses the trimmed draft and needs both a recipient and a loaded customer.
 */
package messaging

import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import app.announcements.CachedRepository
import app.api2.doOnMain
import app.api2.toEpochMillis
import app.repo.collectAll
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.UserRepository
import app.resources.R
import app.support3.StringResources
import app.support3.TimeFormatter
import app.util.prepareForDisplay
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.messaging.DriverMessage
import com.talsatro.base.api.models.messaging.DriverMessagesResponse
import com.talsatro.base.api.models.messaging.MessageUser
import com.talsatro.ui.BaseViewModel
import com.talsatro.ui.R as UiR
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.get
import org.koin.core.component.inject
import app.notifications2.NotificationHelper
import messaging2.MessagingRepo

/**
 * A null customerId keeps every message with a body, takes the recipient from the conversation
 * itself and hides dates; a set id limits the thread to that customer and shows dates.
 */
class MessagingViewModel(val customerId: Long? = null) : BaseViewModel() {

    data class State(val messages: ImmutableList<MessageViewItem> = persistentListOf())

    val messagesState = mutableStateOf(State())
    val draftText = mutableStateOf("")
    val hasUnread = mutableStateOf(false)
    val recipientName = mutableStateOf<String?>(null)

    val messagingRepo: MessagingRepo by inject()
    private val session: DriverRepo by inject()
    private val customerRepo: CustomerRepo by inject()
    private val userRepository: UserRepository by inject()

    /**
     * Resolved once by the first emission; sendMessage falls back to the customer's primary user
     * while it is still null.
     */
    private var targetUser: MessageUser? = null
    private var customer: Customer? = null
    private var messages: List<DriverMessage> = emptyList()
    /**
     * While this stays at -1 or 0, the check in handleResponse never sets hasUnread.
     */
    var unreadCount = -1

    init {
        messagingRepo.screenVisible = true
        launchIo {
            // Until this load finishes, customer stays null and sendMessage takes the error
            // branch.
            customer = customerRepo.collectAll().data
            val userId = userRepository.userId
            CachedRepository.observeFlow(messagingRepo).collect(MessagesCollector(userId = userId))
        }

        launchIo {
            messagingRepo.refresh()
        }

        // Opening the conversation clears the new-message notification.
        get<NotificationHelper>().notificationManager?.cancel(11000)
    }

    private inner class MessagesCollector(private val userId: Long) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Any emitted value that is not a DriverMessagesResponse makes this cast throw.
            handleResponse(value as DriverMessagesResponse)
        }

        private suspend fun handleResponse(response: DriverMessagesResponse) {
            val results = response.results
            // With a customer set, only the conversation between the driver and that customer is kept;
            // the driver's own messages to the customer are kept even without a body
            val filteredMessages = results.mapNotNull { m ->
                if (customerId != null) {
                    val fromId = m.from?.userId
                    val toId = m.to?.userId
                    // Example with userId 5 and customerId 9: a 5→9 message is kept as is, a 9→5
                    // message is kept only with a non-empty body, and a 5→7 message is dropped.
                    if (fromId != userId || toId != customerId) {
                        if (fromId != customerId || toId != userId) {
                            return@mapNotNull null
                        } else m.takeIf { !m.body.isNullOrEmpty() }
                    } else m
                } else m.takeIf { !m.body.isNullOrEmpty() }
            }
            // Sorted newest first by epoch millis, so first() is the latest message.
            val filteredSortedMessages = filteredMessages.sortedByDescending { it.dt.toEpochMillis() }
            messages = filteredSortedMessages

            if (unreadCount > 0 && filteredSortedMessages.first().read == null) {
                hasUnread.value = true
            }

            if (targetUser == null) {
                val tu = if (customerId == null) {
                    // The sender of the newest message not written by this user becomes the
                    // recipient; if there is none, this stays null and is retried on the next
                    // emission.
                    filteredSortedMessages.firstOrNull { !it.isFromMe(userId) }?.from
                } else {
                    session.getMessageUser(customerId)
                }
                targetUser = tu
                recipientName.value = tu?.displayName
            }

            val builder = persistentListOf<MessageViewItem>().builder()
            for (m in prepareForDisplay(messages)) {
                val dt = m.dt
                val today = TimeFormatter.clock.currentDate()
                val atDate = dt.toLocalDate()
                // A message from the clock's current day gets the "today" format, one from the
                // previous day gets the "yesterday" format, and anything older gets the full date
                // and year, or an empty string if formatting returns null.
                val date = when {
                    atDate.isEqual(today) -> StringResources.getStringWithArgs(R.string.today_at_time_format, TimeFormatter.formatTime(dt))
                    atDate.isEqual(today.minusDays(1)) -> StringResources.getStringWithArgs(R.string.yesterday_at_time_format, TimeFormatter.formatTime(dt))
                    else -> TimeFormatter.formatDateYearAtTime(dt) ?: ""
                }
                builder.add(
                    MessageViewItem(
                        id = m.id,
                        text = m.body!!,
                        date = date,
                        authorDisplayName = m.from?.displayName,
                        isFromMe = m.isFromMe(userId),
                        isRead = m.read,
                        hideDate = customerId == null
                    )
                )
            }
            val newState = builder.build()
            // Collection runs in launchIo, so the Compose state is written on the main thread.
            doOnMain {
                messagesState.value = State(newState)
            }
            // Marking runs after the new state is published, so rows first appear with their old
            // read value.
            val unread = filteredSortedMessages.filter { m -> m.isNotFromMeAndNotRead(userId) }
            if (unread.isNotEmpty()) {
                messagingRepo.markRead(unread)
            }
        }
    }

    override fun onCleared() {
        messagingRepo.screenVisible = false
    }

    fun sendMessage() {
        val draft = draftText.value.trim()
        // A blank or whitespace-only draft sends nothing.
        if (draft.isEmpty()) {
            return
        }
        val tu = targetUser ?: customer?.primaryUser
        val custId = customer?.id
        if (tu != null && custId != null) {
            launchIo {
                val response = messagingRepo.sendMessage(tu, draft, custId.toLong())
                // The draft is cleared before the result is known and restored on failure so the
                // user can retry.
                draftText.value = ""
                if (response.isSuccessful) {
                    messageBus.track("messaging_sent_successfully")
                } else {
                    messageBus.track("messaging_failed_to_send")
                    doOnMain {
                        Toast.makeText(context, getStringRes(UiR.string.messaging_error_sending), Toast.LENGTH_SHORT).show()
                    }
                    draftText.value = draft
                }
            }
        } else {
            messageBus.track("messaging_failed_no_customer")
            Toast.makeText(context, getStringRes(UiR.string.messaging_unknown_error), Toast.LENGTH_SHORT).show()
        }
    }
}

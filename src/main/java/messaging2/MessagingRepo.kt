/*
 * Keeps the driver's messages in the local DAO in step with the server and a socket connection.
 * Construction starts three IO collectors. The first reacts to login state: on login it opens the
 * socket and shows unread messages from a fetched page, and on logout it closes the socket and
 * clears pending receipts. The second stores each socket message, and the third sends the read
 * receipts that markRead queues. sendMessage stores a temporary negative-id row before calling the
 * API, and the paginated base class drives checkCache, performApiCall, saveToCache and dbFlow.
 */
package messaging2

import com.talsatro.base.api.models.messaging.DriverMessage
import com.talsatro.base.api.models.messaging.DriverMessageDao
import com.talsatro.base.api.models.messaging.DriverMessagesResponse
import com.talsatro.base.api.models.messaging.MessageReadBody
import com.talsatro.base.api.models.messaging.MessageUser
import com.talsatro.base.api.models.messaging.SendMessageBody
import java.time.OffsetDateTime
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import org.koin.core.component.inject
import app.api.OkResult
import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import app.announcements.PaginatedApiRepository
import app.api.ApiResponse as CallResult
import app.AppStatus as KoinLoginState
import com.talsatro.base.config.CoroutineConfig
import app.KoinStateHolder
import app.api2.performCall as apiCall
import app.api2.apiCall as safeApiCall
import app.api2.toEpochMillis

class MessagingRepo : PaginatedApiRepository<DriverMessagesResponse>() {

    private val messageDaoLazy: Lazy<DriverMessageDao> = inject()
    private fun messageDao() = messageDaoLazy.value
    private val socketLazy: Lazy<MessagingSocketManager> = inject()
    private val socketRepoLazy: Lazy<MessagingChannel> = inject()
    /**
     * Ids already queued for a server read receipt. An id is removed only when its request fails
     * or is dropped, so a later markRead retries it. Otherwise it stays until logout.
     */
    private val pendingReadIds = Collections.synchronizedSet(mutableSetOf<Long>())
    /**
     * tryEmit never suspends here. Once 20 requests are waiting, newer ones are refused rather
     * than blocking the caller.
     */
    private val readChannel = MutableSharedFlow<Pair<Long, OffsetDateTime>>(
        extraBufferCapacity = 20
    )
    /**
     * Read by the socket collector. When true, a received message is only stored and logged. When
     * false, every stored unread message is passed to showNewMessages.
     */
    var screenVisible = false
    private val sessionLazy: Lazy<KoinStateHolder> = inject()
    private val coroutineConfig: Lazy<CoroutineConfig> = inject()

    init {
        coroutineConfig.value.applicationLaunchOnIO {

            sessionLazy.value.state.collect { loggedIn ->
                if (loggedIn == KoinLoginState.LOGGEDIN) {
                    Timber.i("Starting messaging socket")

                    val socket = socketLazy.value
                    // The connecting flag stops a repeated LOGGEDIN emission from starting a
                    // second connect while one is already in progress.
                    if (socket.webSocket == null && !socket.connecting) {
                        socket.connecting = true
                        socket.connectJob = socket.coroutineConfig.applicationLaunchOnIO {
                            socket.connect()
                        }
                    }

                    // Only an OkResult is used. Messages that are neither from the current user
                    // nor read are shown oldest first, sorted by dt in epoch millis.
                    val result = fetchPage()
                    if (result is OkResult) {
                        result.value.results.filter {
                            it.isNotFromMeAndNotRead(
                                storage.userId
                            )
                        }.let { unread ->
                            showNewMessages(unread.sortedBy { it.dt.toEpochMillis() })
                        }
                    }
                } else if (loggedIn == KoinLoginState.LOGGEDOUT) {
                    Timber.i("Stopping messaging socket")

                    val socket = socketLazy.value
                    // Cancels a connect that is still running before the open socket, if any, is
                    // closed with the normal-closure code 1000.
                    socket.connectJob?.cancel(null)
                    socket.connectJob = null
                    socket.webSocket?.let {
                        socket.connecting = false
                        it.close(1000, null)
                    }

                    // Without this clear, ids sent before logout would never be reported again
                    // after the next login.
                    pendingReadIds.clear()
                }
            }
        }

        coroutineConfig.value.applicationLaunchOnIO {
            socketLazy.value.messages.collect { received ->
                Timber.i("Received message on socket $received")
                // The message is inserted before the branch, so listenToMessages observers get it
                // in both cases.
                messageDao().insert(received)
                if (screenVisible) {
                    analytics
                        .logEvent(
                            "message_received_on_messaging_screen"
                        )
                } else {
                    // This rereads the whole table, so older unread messages are shown again
                    // together with the new one.
                    messageDao().getMessages().let { all ->
                        all.filter {
                            it.isNotFromMeAndNotRead(
                                storage.userId
                            )
                        }.let { unread ->
                            showNewMessages(unread.sortedBy { it.dt.toEpochMillis() })
                        }
                    }
                }
            }
        }
        coroutineConfig.value.applicationLaunchOnIO {
            // Receipts are sent one at a time, in the order markRead emitted them.
            readChannel.collect { (messageId, time) ->
                val resp = safeApiCall {
                    apiService.markMessageRead(
                        messageId,
                        MessageReadBody(
                            time
                        )
                    )
                }
                Timber.i("Marking read for $messageId was successful=${resp.isSuccessful}")
                // Dropping the id lets a later markRead queue it again.
                if (!resp.isSuccessful) {
                    pendingReadIds.remove(messageId)
                }
            }
        }
    }

    // Abstracted functions for paginated api
    override suspend fun checkCache(): DriverMessagesResponse {

        val dbStuff = messageDao().getMessages()

        return DriverMessagesResponse(dbStuff)
    }

    override suspend fun performApiCall() = apiCall { apiService.getMessages(null, null, cursor) }

    override suspend fun saveToCache(output: DriverMessagesResponse) {

        // Runs before the insert, so temporary local rows are not kept next to the server's
        // results.
        messageDao().deleteTempMessages()

        messageDao().insert(output.results)
    }

    override fun dbFlow(): Flow<PaginatedResult<DriverMessagesResponse>> {

        // Every DAO emission is mapped to a success, so this flow never reports an error.
        return messageDao().listenToMessages().map { dbMessages ->
            PaginatedSuccess(DriverMessagesResponse(dbMessages))
        }
    }

    /**
     * Returns 0 when the DAO reports no minimum, for example on an empty table.
     */
    suspend fun fetchMinimumId(): Long =
        messageDao().getMinimumId() ?: 0L

    fun markRead(messages: List<DriverMessage>) {
        val time = OffsetDateTime.now()
        messages.forEach {

            // Each id is reported to the server only once while pending
            if (!pendingReadIds.contains(it.id)) {
                pendingReadIds.add(it.id)

                // tryEmit returns false once 20 receipts are buffered. The id is then released so
                // that a later call can retry it.
                if (!readChannel.tryEmit(it.id to time)) {
                    pendingReadIds.remove(it.id)
                }
            }

            // The local read time is written for every message, including ones already pending,
            // with one launch per message.
            coroutineConfig.value.applicationLaunchOnIO {
                messageDao().insert(
                    it.copy(
                        read = time
                    )
                )
            }
        }
    }

    suspend fun sendMessage(author: MessageUser, message: String, reply: Long): CallResult<*> {
        val userId = storage.userId
        val m = SendMessageBody(reply,
            userId,
            author.userId,
            message)
        // Stored locally right away and removed again if the send fails
        val msg = DriverMessage(minOf(fetchMinimumId(), 0L) - 1,
            OffsetDateTime.now(), body = message, priority = "high",
            from = MessageUser(userId), to = author)
        messageDao().insert(msg)
        val result = safeApiCall { apiService.sendMessage(m) }
        Timber.i("Attempted message send $m")
        if (!result.isSuccessful) {
            Timber.e(result.error?.exception)

            // Removes the temporary row, so a failed send does not remain on screen.
            messageDao().delete(msg)
        }
        return result

    }

    companion object {

        /**
         * Defined as an extension so that it can reach the repository's private members. An empty
         * list returns before anything is launched or logged. Otherwise showMessages runs on the
         * channel's IO scope, and the analytics event is logged without waiting for it.
         */
        fun MessagingRepo.showNewMessages(list: List<DriverMessage>) {
            if (list.isEmpty()) return

            val channel = socketRepoLazy.value
            channel.coroutineConfig.applicationLaunchOnIO {
                channel.showMessages(list)
            }

            analytics
                .logEvent(
                    "message_received_shown_on_screen"
                )
        }
    }
}

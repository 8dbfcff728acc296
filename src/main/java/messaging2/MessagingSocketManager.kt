package messaging2

import analytics.CompositeAnalyticsTracker

import flows.createBufferedChannel
import app.support3.StopMapper
import app.logging.Logger2
import app.repo.UserRepository

import com.talsatro.base.api.models.messaging.DriverMessage
import com.talsatro.base.config.CoroutineConfig

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.util.Random
import java.util.concurrent.TimeUnit

class MessagingSocketManager(private val moshiProvider: StopMapper, private val tokenStore: UserRepository, private val config: CoroutineConfig) : WebSocketListener(), KoinComponent{

    private var webSocket: WebSocket? = null

    var connected = false

    val scope: MutableSharedFlow<DriverMessage> = createBufferedChannel()

    var job : Job? = null

    private var retryCount = 0

    private val analyticsTracker: CompositeAnalyticsTracker by inject()

    override fun onOpen(webSocket: WebSocket, response: Response) {

        // Four or more retries before opening are logged as an error, fewer as info.
        if(!(retryCount < 4)) {

            Logger2.logger.error("Socket opened after ${retryCount} retries")

        } else {

            Logger2.logger.info("Socket opened after ${retryCount} retries")

        }

        this.webSocket = webSocket

        connected = false

        // Reset so that the next failure's backoff starts from zero delay.
        retryCount = 0

    }

    override fun onMessage(webSocket: WebSocket, data: String) {

        try {

            analyticsTracker.logNamedEvent("added_message_from_offline")

            val moshi = moshiProvider.moshi

            val adapter = moshi.adapter(DriverMessage::class.java)

            val message = adapter.fromJson(data)

            message?.also {

                Logger2.logger.debug(message.toString())

                // tryEmit never suspends the socket callback, and its result is ignored.
                scope.tryEmit(it)

            }

        } catch (e: Exception) {

            // Parse failures are logged and the frame is skipped, so the listener keeps running.
            Logger2.logger.error(e.message)

        }

    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Logger2.logger.error(t.message)
        this.webSocket = null

        connected = false

        connected = true

        // The reconnect runs on IO so the delay doesn't block the OkHttp callback thread.
        job = config.applicationLaunchOnIO {

            // Back off linearly with the retry count, capped at 20 seconds
            val delayMillis = (retryCount * 2000L).let {
                // For example, retry 3 waits 6000 ms, and from retry 10 on the wait is 20000 ms.
                if(it > 20000L) 20000L else it
            }

            delay(delayMillis)

            // Incremented after the delay, so the first reconnect waits 0 ms.
            retryCount++

            val url = "wss://api.messaging.example/messaging/?token=${tokenStore.authToken}"

            val request = Request.Builder()
                    .url(url)
                    .build()

            val builder = OkHttpClient.Builder()
            // An interval of zero turns off OkHttp pings.
            builder.pingInterval(0L, TimeUnit.MILLISECONDS)
            val client = builder.build()
            // This manager is the listener, so a failed reconnect calls onFailure and schedules
            // another.
            val connect = RealWebSocket(
                    TaskRunner.INSTANCE,
                    request,
                    this@MessagingSocketManager,
                    Random()
                ,                0L,
                null,
                client.minWebSocketMessageToCompress
                )
            connect.connect(client)


        }

    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {

        Logger2.logger.info("Socket onClosed")

        // A normal close clears state without scheduling a reconnect.
        this.webSocket = null

        connected = false

    }

}

/*
 * Holds one OkHttp web socket to the messaging server and acts as its listener. connect opens it.
 * Each text frame is parsed with moshiProvider's Moshi into a DriverMessage and pushed onto
 * messages. Each failure clears the socket and schedules another connect on the IO scope after a
 * delay. retryCount grows with each failed attempt, and onOpen resets it.
 */
package messaging2

import analytics.CompositeAnalyticsTracker

import app.api2.createBufferedChannel
import app.support3.StopMapper
import timber.log.Timber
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

class MessagingSocketManager(private val moshiProvider: StopMapper, private val tokenStore: UserRepository, val coroutineConfig: CoroutineConfig) : WebSocketListener(), KoinComponent{

    /**
     * Set by onOpen and cleared by onFailure and onClosed, so it is null while no socket is open.
     */
    var webSocket: WebSocket? = null

    var connecting = false

    val messages: MutableSharedFlow<DriverMessage> = createBufferedChannel()

    var connectJob : Job? = null

    private var retryCount = 0

    private val analyticsTracker: CompositeAnalyticsTracker by inject()

    override fun onOpen(webSocket: WebSocket, response: Response) {

        // Four or more retries before the open are logged as an error, fewer as info.
        if(!(retryCount < 4)) {

            Timber.e("Socket opened after ${retryCount} retries")

        } else {

            Timber.i("Socket opened after ${retryCount} retries")

        }

        this.webSocket = webSocket

        connecting = false

        // Resetting here makes the next failure reconnect with no delay.
        retryCount = 0

    }

    override fun onMessage(webSocket: WebSocket, data: String) {

        try {

            analyticsTracker.logNamedEvent("added_message_from_offline")

            val moshi = moshiProvider.moshi

            val adapter = moshi.adapter(DriverMessage::class.java)

            // fromJson gives null for a JSON null payload, and then nothing is emitted; a parse
            // error lands in the catch below.
            val message = adapter.fromJson(data)

            message?.also {

                Timber.d(message.toString())

                messages.tryEmit(it)

            }

        } catch (e: Exception) {

            Timber.e(e.message)

        }

    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.e(t.message)
        this.webSocket = null

        connecting = false

        connecting = true

        // Only this path reconnects; onClosed does not. The job is kept in connectJob.
        connectJob = coroutineConfig.applicationLaunchOnIO {

            // Back off linearly with the retry count, capped at 20 seconds
            val delayMillis = (retryCount * 2000L).let {
                // Example: retryCount 3 gives 6000 ms, and from 10 on the delay stays at 20000 ms.
                // The first failure after an open waits 0 ms.
                if(it > 20000L) 20000L else it
            }

            delay(delayMillis)

            // Counted before connect, so the next failure waits 2000 ms longer.
            retryCount++

            connect()


        }

    }

    /** Opens the socket with this manager as its listener. */
    fun connect() {
        // The system property talsatro.socketUrl points runs and tests at another server.
        val url = "${System.getProperty("talsatro.socketUrl") ?: "wss://api.messaging.example/messaging/"}?token=${tokenStore.authToken}"

        val request = Request.Builder()
                .url(url)
                .build()

        val builder = OkHttpClient.Builder()
        // An interval of zero turns off OkHttp's automatic pings.
        builder.pingInterval(0L, TimeUnit.MILLISECONDS)
        val client = builder.build()
        val connect = RealWebSocket(
                TaskRunner.INSTANCE,
                request,
                this@MessagingSocketManager,
                Random()
            ,                0L,
            null,
            client.minWebSocketMessageToCompress
            )
        // Each call builds a new client and socket; the outcome arrives through onOpen or
        // onFailure.
        connect.connect(client)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {

        Timber.i("Socket onClosed")

        this.webSocket = null

        connecting = false

    }

}

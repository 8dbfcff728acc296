package messaging2

import app.api2.createBufferedChannel

import com.talsatro.base.api.models.messaging.DriverMessage
import com.talsatro.base.config.CoroutineConfig

import kotlinx.coroutines.flow.MutableSharedFlow

class MessagingChannel(val coroutineConfig: CoroutineConfig) {

    /**
     * Each emission carries a whole batch of driver messages.
     */
    val scope: MutableSharedFlow<List<DriverMessage>> = createBufferedChannel()

    /** Hands the batch to the collectors of [scope] (see [SendMessagesLambda]). */
    suspend fun showMessages(messages: List<DriverMessage>) = SendMessagesLambda(this, messages)()

}

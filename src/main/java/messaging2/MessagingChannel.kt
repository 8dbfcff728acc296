package messaging2

import flows.createBufferedChannel

import com.talsatro.base.api.models.messaging.DriverMessage
import com.talsatro.base.config.CoroutineConfig

import kotlinx.coroutines.flow.MutableSharedFlow

class MessagingChannel(val config: CoroutineConfig) {

    /**
     * Each emission carries a whole batch of driver messages.
     */
    val scope: MutableSharedFlow<List<DriverMessage>> = createBufferedChannel()

}

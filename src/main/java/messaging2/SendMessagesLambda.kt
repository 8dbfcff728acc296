/*
 * Emits one batch onto the channel's shared flow, suspending while emit must wait.
 */
package messaging2

import com.talsatro.base.api.models.messaging.DriverMessage

class SendMessagesLambda(private val channel: MessagingChannel, private val messages: List<DriverMessage>) {

    suspend operator fun invoke() {

        channel.scope.emit(messages)

    }

}

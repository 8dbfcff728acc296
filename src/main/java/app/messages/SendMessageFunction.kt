/*
 * Forwards a send action to the view model's sendMessage.
 */
package app.messages

import messaging.MessagingViewModel

class SendMessageFunction(private val receiver: MessagingViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.sendMessage()
    }
}

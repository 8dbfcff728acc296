/*
 * Sends one message body through the repo's API service when invoked.
 */
package messaging2

import com.talsatro.base.api.models.messaging.SendMessageBody

class SendMessageRequestLambda(private val repo: MessagingRepo, private val body: SendMessageBody) {

    suspend operator fun invoke() {

        val service = repo.apiService

        service.sendMessage(body)

    }

}

/*
 * Renders each message of the list in order, one messageItem per message; an empty list emits
 * nothing.
 */
package app.notifications

import androidx.compose.runtime.Composer
import com.talsatro.base.api.models.messaging.DriverMessage
import p0.q_2

class MessageListContent(val messages: List<DriverMessage>) : Function3<q_2, Composer, Int, Unit> {

    override operator fun invoke(scope: q_2, composer: Composer, changed: Int) {
        // The mask leaves out the scope bits because scope is never read.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (message in messages) {
                MessageViews.messageItem(message, composer, DriverMessage.`$stable`)
            }
        }
    }
}

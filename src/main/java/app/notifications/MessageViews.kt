/*
 * Holds two composables. messageItem prints one message as a single text line; notificationContent
 * builds a scaffold whose title counts a batch's messages, with chips as actions and the message
 * list as body. Each opens a restart group and, when the runtime returns a scope, registers a
 * lambda that calls it again with the same arguments.
 */
package app.notifications

import C0.G5_2
import C0.H5_2
import C0.v5_2
import androidx.compose.runtime.Composer
import com.talsatro.base.api.models.messaging.DriverMessage
import com.talsatro.base.api.models.messaging.MessageUser
import app.ui.compose2.ComposeExtKt
import app.notifications2.MessageBatch
import messaging.NotificationItem
import restart.NotificationRestart
import scaffold.CustomNtfScaffold
import java.time.OffsetDateTime

object MessageViews {

    init {
        // Sample message; built and not kept.
        val time = OffsetDateTime.now()
        val user = MessageUser(id = 1L, firstName = "Boss", lastName = "Man")
        DriverMessage(id = 1L, sentAt = time, body = "Test a very long message to see how it looks in this context", from = user)
    }

    fun messageItem(message: DriverMessage, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(2028229970)
        // Only message is tracked; unset bits lead to changed(message), where 4 means changed and
        // 2 means same.
        val dirty = if ((changed and 0xe) == 0) (if (restartComposer.changed(message)) 4 else 2) or changed else changed
        if ((dirty and 0xb) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val from = message.from
            // When from is set, the sender's display name and ": " come first, so "Dispatch" and
            // "Late" give "Dispatch: Late"; with no sender only the body is shown.
            v5_2.c((if (from != null) from.displayName + ": " else "") + message.body, null, 0L, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, (restartComposer.consume(H5_2.b) as G5_2).i, restartComposer, 0, 0, 65534)
        }
        restartComposer.endRestartGroup()?.updateScope(MessageOrTextContent(message, changed, 0))
    }

    fun notificationContent(ntf: MessageBatch, content: Function2<NotificationItem, Int, Unit>, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-2076508003)
        // content is compared by instance (32 changed, 16 same); ntf is not compared here, so its
        // bits come only from the caller's flags.
        if ((((if (restartComposer.changedInstance(content)) 32 else 16) or changed) and 0x5b) == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val messages = ntf.messages
            val size = messages.size
            val args = arrayOf<Any?>(messages.size)
            // The message count is both the plural quantity and the only format argument; for 3
            // messages that is quantity 3 with args [3].
            val title = ComposeExtKt.pluralRes(2131755025, size, args, restartComposer)
            val actions = S0.c_2.c(158524621, NtfScaffoldContent(content, ntf), restartComposer)
            val body = S0.c_2.c(-1587304700, MessageListContent(messages), restartComposer)
            CustomNtfScaffold(title, ntf.subtitle, actions, body, restartComposer, 3456, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(NotificationRestart(ntf, content, changed, 1))
    }
}

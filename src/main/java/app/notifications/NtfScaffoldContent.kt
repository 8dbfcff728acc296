/*
 * Works like ActionsScaffoldContent but for a MessageBatch. The first chip is wired to
 * NtfChipAction mode 1, and the second to NotificationAction mode 0, which reports the batch with
 * the second chip's label id. Both chips are skipped only when scope is unchanged and the composer
 * is skipping.
 */
package app.notifications

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.NtfChipAction
import app.ui.compose2.ChipComponents
import app.ui.compose2.ComposeExtKt
import app.notifications2.MessageBatch
import messaging.NotificationItem
import p0.n0_2

class NtfScaffoldContent(
    val content: Function2<NotificationItem, Int, Unit>,
    val message: MessageBatch,
) : Function3<n0_2, Composer, Int, Unit> {

    override operator fun invoke(scope: n0_2, composer: Composer, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val onAction = content
            val ntf = message
            ChipComponents.actionChip(scope.a(modifier, 1.0f), ComposeExtKt.stringRes(2131886130, composer), null, false, null, null, 0.0f, null,
                NtfChipAction(1, onAction, ntf), composer, 0, 252)
            ChipComponents.actionChip(scope.a(modifier, 1.0f), ComposeExtKt.stringRes(2131886162, composer), null, false, null, null, 0.0f, null,
                NotificationAction(0, onAction, ntf), composer, 0, 252)
        }
    }
}

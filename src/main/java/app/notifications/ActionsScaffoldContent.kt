/*
 * Draws two action chips for a ShiftSummary in the given scope. Each chip's click handler passes
 * the summary to content together with a string resource id that matches that chip's label:
 * NotificationCallback mode 0 for the first chip, NotificationActions mode 0 for the second.
 */
package app.notifications

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose2.ChipComponents
import app.ui.compose2.ComposeExtKt
import app.notifications2.ShiftSummary
import p0.n0_2

class ActionsScaffoldContent(
    val content: Function2<ShiftSummary, Int, Unit>,
    val ntf: ShiftSummary,
) : Function3<n0_2, Composer, Int, Unit> {

    override operator fun invoke(scope: n0_2, composer: Composer, changed: Int) {
        // If the caller left scope's change bits unset, the composer is asked directly: 4 means
        // scope changed, 2 means it is unchanged.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val onAction = content
            val summary = ntf
            ChipComponents.actionChip(scope.a(modifier, 1.0f), ComposeExtKt.stringRes(2131886187, composer), null, false, null, null, 0.0f, null,
                NotificationCallback(0, onAction, summary), composer, 0, 252)
            ChipComponents.actionChip(scope.a(modifier, 1.0f), ComposeExtKt.stringRes(2131886130, composer), null, false, null, null, 0.0f, null,
                NotificationActions(0, onAction, summary), composer, 0, 252)
        }
    }
}

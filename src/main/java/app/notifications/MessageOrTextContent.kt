/*
 * Restart lambda that draws again either a DriverMessage item (mode 0) or a notice text (any other
 * mode), using the flags saved from the original call.
 */
package app.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talsatro.base.api.models.messaging.DriverMessage
import app.admin.OverviewComposablesKt

class MessageOrTextContent(val target: Any?, val flags: Int, val mode: Int) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val message = target as DriverMessage
                // Setting bit 1 forces the rerun not to skip; the changed argument of invoke is
                // not used.
                MessageViews.messageItem(message, composer, updateChangedFlags(flags or 1))
            }
            else -> {
                val text = target as String
                OverviewComposablesKt.noticeText(text, composer, updateChangedFlags(flags or 1))
            }
        }
    }
}

package app.notifications2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows short messages from repos and jobs that have no screen of their own (sync results, failed
 * stop actions). Messages are posted to the main thread, so callers may run on any dispatcher.
 */
class Notifier(private val context: Context) {

    /** A plain notice, shown briefly. */
    data class Notice(val text: String)

    /** A message with a level; levels above 1 are warnings and stay longer on screen. */
    data class Message(val text: String, val level: Int)

    fun post(notice: Notice) {
        show(Message(notice.text, 1))
    }

    fun show(message: Message) {
        val duration = if (message.level > 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message.text, duration).show()
        }
    }
}

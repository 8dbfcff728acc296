package app.managers

import android.app.PendingIntent
import android.content.Intent
import androidx.core.os.bundleOf
import app.notifications2.NotificationAction
import app.notifications2.NotificationInfo
import app.support3.TimeFormatter
import com.talsatro.android.MainActivity
import com.talsatro.android.R
import com.talsatro.base.api.models.Stop
import kotlinx.coroutines.delay

/**
 * The alarm of one stop window, run in the job StopWindowScheduler keeps for the stop: after
 * [untilWarning] ms the driver is told that the window ends soon (the Snooze action warns again 10
 * minutes later, see SnoozeWindowCoroutine), and [untilEnd] ms after the start the same
 * notification says that the window has ended. Tapping it opens the stop (MainActivity reads
 * NTF_ID_EXTRA and STOP_ID_EXTRA).
 */
internal suspend fun WindowAlarmCoroutine(stop: Stop, untilWarning: Long, scheduler: StopWindowScheduler, untilEnd: Long) {
    delay(untilWarning)
    showWindowAlarm(stop, scheduler, ended = false)
    delay(untilEnd - untilWarning)
    showWindowAlarm(stop, scheduler, ended = true)
    scheduler.jobMap.remove(stop.id)
}

private fun showWindowAlarm(stop: Stop, scheduler: StopWindowScheduler, ended: Boolean) {
    val context = scheduler.context
    val helper = scheduler.prefs.helper
    // One notification per stop: the ended message replaces the warning.
    val ntfId = stop.id.hashCode()
    val extras = bundleOf("STOP_ID_EXTRA" to stop.id, "NTF_ID_EXTRA" to ntfId)
    val open = Intent(context, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        putExtras(extras)
    }
    val name = stop.recipientName ?: stop.recipientStreet ?: ""
    val window = TimeFormatter.formatWindow(stop.stopWindow, null)
    helper.notificationManager?.notify(
        ntfId,
        helper.createNotification(
            NotificationInfo(
                id = ntfId,
                title = context.getString(if (ended) R.string.stop_window_ended_title else R.string.stop_window_ending_title),
                contentText = context.getString(R.string.stop_window_message, name, window),
                intent = PendingIntent.getActivity(
                    context, ntfId, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ),
                actions = if (ended) emptyList() else listOf(
                    NotificationAction(2, context.getString(R.string.stop_window_snooze), null, extras)
                ),
            )
        )
    )
}

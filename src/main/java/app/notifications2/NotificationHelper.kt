/*
 * Registers the app's three notification channels and builds Notifications from NotificationInfo.
 * On Android O and later the constructor creates each channel with the system. createNotification
 * maps a NotificationInfo onto a NotificationCompat builder and uses the channel map to pick a
 * priority. publish wraps a RouteEvent in a NotificationInfo and posts it under the event's id.
 */
package app.notifications2

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import java.util.Locale
import app.ui2.createNotificationPendingIntent

class NotificationHelper(val application: Application) {
    /**
     * This may be null; every use goes through a safe call, so channel creation and posting
     * silently do nothing in that case.
     */
    val notificationManager: NotificationManager? = application.getSystemService(NotificationManager::class.java)
    /**
     * Keyed by ChannelInfo.id in insertion order. It is filled only on O and later, so on older
     * versions every lookup misses.
     */
    val channels = LinkedHashMap<String, ChannelInfo>()

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channels["Main Channel"] = ChannelInfo(NotificationManager.IMPORTANCE_HIGH, "Main Channel", "Routeway", null)
            channels["com.talsatro.fs.channel"] = ChannelInfo(NotificationManager.IMPORTANCE_LOW, "com.talsatro.fs.channel",
                "Routeway foreground service", "Foreground service channel")
            channels["com.talsatro.maps.channel"] = ChannelInfo(NotificationManager.IMPORTANCE_LOW, "com.talsatro.maps.channel",
                "Routeway offline maps", "Offline maps channel")
            for ((_, value) in channels) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager?.createNotificationChannel(value.channel)
                }
            }
        }
    }

    /** A route change to tell the driver of; a newer event with the same [id] replaces the shown one. */
    data class RouteEvent(val text: String, val id: Int)

    /**
     * Posting again with the same id replaces the shown notification. The title is the app name,
     * and every other setting is a NotificationInfo default, so the notification goes to Main
     * Channel and auto-cancels.
     */
    fun publish(event: RouteEvent) {
        notificationManager?.notify(event.id, createNotification(
            NotificationInfo(event.id, application.getString(com.talsatro.android.R.string.app_name), event.text)))
    }

    fun createNotification(info: NotificationInfo): Notification {
        // A pendingActivity takes precedence over info.intent. Because the request code is 0 and
        // FLAG_UPDATE_CURRENT is set, notifications that open the same activity class share one
        // PendingIntent rather than each getting its own.
        val pendingIntent = info.pendingActivity?.run {
            val clazz = this.java
            val intent = Intent(application, clazz)
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            PendingIntent.getActivity(
                application, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } ?: info.intent
        val builder = NotificationCompat.Builder(application, info.channelId).apply {
            setSmallIcon(info.iconRes)
            setContentTitle(info.title)
            setContentText(info.contentText)
            // For example, the foreground-service channel is IMPORTANCE_LOW and maps to
            // PRIORITY_LOW. An id missing from the map, which covers every id below O, yields
            // PRIORITY_DEFAULT.
            priority = when (channels[info.channelId]?.importance ?: NotificationManager.IMPORTANCE_DEFAULT) {
                NotificationManager.IMPORTANCE_MAX -> NotificationCompat.PRIORITY_MAX
                NotificationManager.IMPORTANCE_HIGH -> NotificationCompat.PRIORITY_HIGH
                NotificationManager.IMPORTANCE_LOW -> NotificationCompat.PRIORITY_LOW
                NotificationManager.IMPORTANCE_MIN -> NotificationCompat.PRIORITY_MIN
                else -> NotificationCompat.PRIORITY_DEFAULT
            }
            if (info.autoCancel) setAutoCancel(true)
            if (info.onGoingNtf) setOngoing(true)
            setOnlyAlertOnce(info.onlyAlertOnce)
            info.progress?.let {
                // The maximum is fixed at 100, so progress is read as a percentage; for example,
                // 40 draws the bar two-fifths full. A null progress shows no bar.
                setProgress(100, it, false)
            }
            info.category?.let { setCategory(it) }
            if (pendingIntent != null) {
                setContentIntent(pendingIntent)
            }
            // Labels are uppercased with Locale.ROOT so the result does not depend on the device
            // language. A null drawableRes gives an action with no icon.
            info.actions.forEach {
                addAction(NotificationCompat.Action(
                    it.drawableRes?.let { d ->
                        IconCompat.createWithResource(application.resources, application.packageName, d)
                    },
                    it.actionText.uppercase(Locale.ROOT),
                    application.createNotificationPendingIntent(
                        it.id, it.bundle, 4)))
            }
            // Repeats contentText so the expanded view shows the full text instead of one
            // truncated line.
            if (info.styleBigText) {
                setStyle(NotificationCompat.BigTextStyle().bigText(info.contentText))
            }
        }
        return builder.build()
    }
}

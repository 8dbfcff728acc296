package app.notifications2

/**
 * Posts a notification built from a [NotificationInfo] (the time card's geofence clock-in
 * notices); a newer notification with the same id replaces the shown one.
 */
class NotificationService(private val helper: NotificationHelper) {

    fun send(info: NotificationInfo) {
        helper.notificationManager?.notify(info.id, helper.createNotification(info))
    }
}

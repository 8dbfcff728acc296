package app.notifications2

import com.talsatro.base.config.CoroutineConfig

/**
 * Gives the notification action handler and the stop window scheduler the app's
 * [NotificationHelper] (its channels and manager).
 */
class NotificationDispatcher(val helper: NotificationHelper, private val config: CoroutineConfig)

/*
 * Forwards Timber logs of priority 4 and up to Sentry, and as an AnalyticsTracker it only keeps
 * session data in extras. startSession, setUserProperty and clearUserProperty fill extras under
 * its lock, and log copies them into the attributes of each structured log entry. Each log call
 * also adds a breadcrumb, and priorities of 6 and above additionally capture a full SentryEvent.
 * The event, screen and serious-error hooks do nothing.
 */
package app.manager

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.ScreenView
import callbacks.IndexedCallback
import com.talsatro.base.api.models.User
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryAttributes
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryLogLevel
import io.sentry.logger.SentryLogParameters
import io.sentry.protocol.Message
import timber.log.Timber

class SentryTimberTree(val config: RemoteConfigManager2) :
    Timber.Tree(),
    AnalyticsTracker {

    val sentryHook = IndexedCallback(this, 2)
    /**
     * Every access below synchronizes on this map, because HashMap has no locking of its own.
     */
    val extras: MutableMap<String, Any> = HashMap()

    override fun getName(): String = "Sentry Logging"

    /**
     * Ending a session clears every extra, including user properties set since startSession.
     */
    override fun endSession() {
        synchronized(extras) { extras.clear() }
    }

    override fun setUserProperty(key: String, value: Number) {
        // Numbers are stored in their string form, so 3.5 is stored as "3.5".
        synchronized(extras) { extras[key] = value.toString() }
    }

    override fun clearUserProperty(key: String) {
        synchronized(extras) { extras.remove(key) }
    }

    override fun logEvent(event: AnalyticsEvent) {}
    override fun logScreen(screen: ScreenView) {}

    override fun startSession(customerId: Int, sessionId: Long, user: User) {
        synchronized(extras) {
            extras["customer"] = customerId
            extras["user"] = user.userId
        }
    }

    override fun logSeriousError(exception: Exception) {}

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Priorities below 4 are dropped; 5 maps to warning, 6 to error, 7 (assert) to fatal and
        // 4 to info.
        if (priority < 4) return

        // The attributes are built inside the lock so that extras cannot change while fromMap
        // reads them.
        val parameters = synchronized(extras) {
            val attributes = SentryAttributes.fromMap(extras)
            SentryLogParameters().also {
                it.attributes = attributes
            }
        }

        // For example, priority 5 gives WARN, while 4 and any value above 7 fall through to INFO.
        val sentryLevel: SentryLogLevel = when (priority) {
            5 -> SentryLogLevel.WARN
            6 -> SentryLogLevel.ERROR
            7 -> SentryLogLevel.FATAL
            else -> SentryLogLevel.INFO
        }

        // Send the message together with the current extras
        Sentry.getCurrentScopes().logger().log(
            sentryLevel,
            parameters,
            (if (tag != null) "[$tag] " else "") + message + "\n${throwable?.message ?: ""}"
        )

        // Record a breadcrumb
        val throwableMessage = throwable?.message
        // A throwable with a non-empty message overrides the priority: the breadcrumb is then
        // always an error in the exception category, and its text leaves out the tag and the log
        // message.
        val event = when {
            !throwableMessage.isNullOrEmpty() -> Breadcrumb().apply {
                type = "error"
                setMessage(throwableMessage)
                level = SentryLevel.ERROR
                category = "exception"
            }
            else -> Breadcrumb().apply {
                level = when (priority) {
                    5 -> SentryLevel.WARNING
                    6 -> SentryLevel.ERROR
                    7 -> SentryLevel.FATAL
                    else -> SentryLevel.INFO
                }
                category = "Timber"
                setMessage((if (tag != null) "[$tag] " else "") + message)
            }
        }
        Sentry.getCurrentScopes().addBreadcrumb(event)

        // Log error if we are at a level of ERROR or higher
        if (priority >= 6) {
            // Priority 6 gives ERROR and anything higher gives FATAL. Unlike the log entry, the
            // event carries the throwable itself and the tag as TimberTag.
            val errorEvent = SentryEvent().apply {
                level = when (priority) {
                    5 -> SentryLevel.WARNING
                    6 -> SentryLevel.ERROR
                    else -> SentryLevel.FATAL
                }
                throwable?.let { setThrowable(it) }
                tag?.let { setTag("TimberTag", it) }
                setMessage(Message().apply {
                    setMessage(message)
                })
                logger = "Timber"
            }
            Sentry.getCurrentScopes().captureEvent(errorEvent)
        }
    }
}

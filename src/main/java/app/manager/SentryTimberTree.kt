package app.manager

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.ScreenView
import callbacks.IndexedCallback
import com.talsatro.base.api.models.User
import io.sentry.d_2
import io.sentry.e2_2
import io.sentry.l2_2
import io.sentry.protocol.m_2
import io.sentry.q2_2
import io.sentry.v1_2
import io.sentry.z1_2
import logging.Logger2
import logs.LogParameters
import maps.ExtrasMap

class SentryTimberTree(val config: DataEntry) :
    Logger2.Tree(),
    AnalyticsTracker {

    val sentryHook = IndexedCallback(this, 2)
    val extras: ExtrasMap<String, Any> = ExtrasMap()

    override val name: String
        get() = "Sentry Logging"

    /**
     * Ending a session clears every extra, including user properties set since startSession2.
     */
    override fun endSession2() {
        extras.clear()
    }

    override fun setUserProperty2(key: String, value: Number) {
        // Numbers are stored as text, so 3.5 is attached as "3.5".
        extras[key] = value.toString()
    }

    override fun clearUserProperty2(key: String) {
        extras.remove(key)
    }

    /**
     * Events, screens and serious errors are not forwarded by this tracker.
     */
    override fun logEvent2(event: AnalyticsEvent) {}
    override fun logScreen2(screen: ScreenView) {}

    override fun startSession2(customerId: Int, sessionId: Long, user: User) {
        extras["customer"] = customerId
        extras["user"] = user.userId
    }

    override fun logSeriousError2(exception: Exception) {}

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Priorities below 4 are dropped; 5 maps to warning, 6 to error, anything else to info.
        if (priority < 4) return

        // The attributes are built while holding the extras monitor.
        val parameters = synchronized(extras) {
            val attributes = z1_2.a(extras)
            LogParameters().also {
                it.attributes = attributes
            }
        }

        val sentryLevel: q2_2 = when (priority) {
            5 -> q2_2.WARN
            6 -> q2_2.ERROR
            else -> q2_2.INFO
        }

        // Send the message together with the current extras
        v1_2.c().c0().a(
            sentryLevel,
            parameters,
            (if (tag != null) "[$tag] " else "") + message + "\n${throwable?.message ?: ""}"
        )

        // Record a breadcrumb
        val throwableMessage = throwable?.message
        // A throwable with a non-empty message makes the breadcrumb an error in category
        // exception, whatever the priority.
        val event = when {
            !throwableMessage.isNullOrEmpty() -> d_2().apply {
                Y = "error"
                X = throwableMessage
                x0 = l2_2.ERROR
                f0 = "exception"
            }
            else -> d_2().apply {
                x0 = when (priority) {
                    5 -> l2_2.WARNING
                    6 -> l2_2.ERROR
                    else -> l2_2.INFO
                }
                f0 = "Timber"
                X = (if (tag != null) "[$tag] " else "") + message
            }
        }
        v1_2.c().d(event)

        // Log error if we are at a level of ERROR or higher
        if (priority >= 6) {
            val errorEvent = e2_2().apply {
                J0 = when (priority) {
                    5 -> l2_2.WARNING
                    6 -> l2_2.ERROR
                    else -> l2_2.INFO
                }
                // The throwable is attached only when present, and the tag under TimberTag only
                // when non-null.
                throwable?.let { y0 = it }
                tag?.let { b("TimberTag", it) }
                F0 = m_2().apply {
                    s = message
                }
                G0 = "Timber"
            }
            v1_2.c().X(errorEvent)
        }
    }
}

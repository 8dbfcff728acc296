package analytics

import com.talsatro.base.api.models.User
import io.sentry.Sentry

/**
 * The Sentry entry of the release tracker list: the session's driver becomes the scope user, and
 * customer, user and property values become scope tags. Log lines reach Sentry through
 * SentryTimberTree instead, so events, screens and errors are not forwarded here.
 */
class ReleaseFeature : AnalyticsTracker {
    override fun getName(): String = "Sentry"

    override fun startSession(customerId: Int, driverId: Long, user: User) {
        Sentry.configureScope(SentryUserScope(customerId, driverId, user))
    }

    override fun endSession() {
    }

    /**
     * The scope edit of SentryContextSetter.e: nothing is set while the scope has no user.
     */
    override fun setUserProperty(name: String, value: Number) {
        Sentry.configureScope { scope ->
            val user = scope.user ?: return@configureScope
            scope.user = user
            scope.setTag(name, value.toString())
        }
    }

    /**
     * The scope edit of MultiAdapter.e: the tag is removed only while the scope has a user.
     */
    override fun clearUserProperty(name: String) {
        Sentry.configureScope { scope ->
            val user = scope.user ?: return@configureScope
            scope.removeTag(name)
            scope.user = user
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
    }

    override fun logScreen(screenView: ScreenView) {
    }

    override fun logSeriousError(error: Exception) {
    }
}

/*
 * Maps sessions and user properties onto Crashlytics: the driver id becomes the Crashlytics user
 * id, other values become custom keys, and serious errors are recorded as non-fatal exceptions.
 * Events, screen views and clearing do nothing, so the custom keys set at session start stay after
 * endSession.
 */
package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talsatro.base.api.models.User

class CrashlyticsTracker : AnalyticsTracker {
    override fun getName(): String = "Crashlytics"

    override fun startSession(customerId: Int, driverId: Long, user: User) {
        val core = FirebaseCrashlytics.getInstance()
        core.setUserId(driverId.toString())

        setUserProperty("user", user.userId)
        setUserProperty("customer", customerId)
    }

    override fun endSession() {
        val core = FirebaseCrashlytics.getInstance()
        // A blank id replaces the driver id; the custom keys from startSession are left as they
        // were.
        core.setUserId("")
    }

    override fun setUserProperty(name: String, value: Number) {
        // Each handled numeric type is stored as its decimal text, e.g. 7 gives "7" and 2.5f gives
        // "2.5"; any other Number subtype is skipped.
        when (value) {
            is Int -> FirebaseCrashlytics.getInstance().setCustomKey(name, value.toString())
            is Long -> FirebaseCrashlytics.getInstance().setCustomKey(name, value.toString())
            is Double -> FirebaseCrashlytics.getInstance().setCustomKey(name, value.toString())
            is Float -> FirebaseCrashlytics.getInstance().setCustomKey(name, value.toString())
        }
    }

    override fun clearUserProperty(name: String) {
    }

    override fun logEvent(event: AnalyticsEvent) {
    }

    override fun logScreen(screenView: ScreenView) {
    }


    override fun logSeriousError(error: Exception) {
        val core = FirebaseCrashlytics.getInstance()
        core.recordException(error)
    }
}

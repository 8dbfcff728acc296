/*
 * Sends session identity and user properties to Bugfender as device keys, and reports serious
 * errors as Bugfender issues. startSession routes the user, driver and customer ids through
 * setUserProperty, so each value gets the type conversion described there. Events, screen views
 * and clearing a property do nothing.
 */
package analytics

import com.bugfender.sdk.Bugfender
import com.talsatro.base.api.models.User

class BugfenderTracker : AnalyticsTracker {
    override fun getName(): String = "Bugfender"

    override fun startSession(customerId: Int, driverId: Long, user: User) {
        setUserProperty("user", user.userId)
        setUserProperty("driver", driverId)
        setUserProperty("customer", customerId)
    }

    override fun endSession() {
    }

    /**
     * Int and Float are sent as is, Double narrowed to Float, Long as text, e.g. driverId 123L as
     * "123". Other Number types are ignored.
     */
    override fun setUserProperty(name: String, value: Number) {
        when (value) {
            is Int   -> Bugfender.setDeviceInteger(name, value)
            is Double -> Bugfender.setDeviceFloat(name, value.toFloat())
            is Float -> Bugfender.setDeviceFloat(name, value)
            is Long    -> Bugfender.setDeviceString(name, value.toString())
        }
    }

    override fun clearUserProperty(name: String) {
    }

    override fun logEvent(event: AnalyticsEvent) {
    }

    override fun logScreen(screenView: ScreenView) {
    }


    /**
     * An issue is sent only when the message is non-null and non-empty; an exception without a
     * message is dropped here.
     */
    override fun logSeriousError(error: Exception) {

        error.message?.let {
            if (it.isNotEmpty()) {
                val title = "Serious Error"

                val s = error.message ?: ""
                Bugfender.sendIssue(title, s)
            }
        }
    }
}

package analytics

import C.q0_2
import com.talsatro.base.api.models.User
import app.callbacks.Y_2

class CrashlyticsTracker : AnalyticsTracker {
    override fun getName(): String = "Crashlytics"

    override fun startSession(customerId: Int, driverId: Long, user: User) {
        val core = k8.c_2.a().a
        // Driver id is passed as text; endSession passes an empty string the same way.
        core.o.a.a(q0_2(3, core, driverId.toString()))

        setUserProperty("user", user.userId)
        setUserProperty("customer", customerId)
    }

    override fun endSession() {
        val core = k8.c_2.a().a
        core.o.a.a(q0_2(3, core, ""))
    }

    /**
     * Every handled numeric type is stored as its decimal string, e.g. 2.5f as "2.5"; other Number
     * types are ignored.
     */
    override fun setUserProperty(name: String, value: Number) {
        when (value) {
            is Int -> k8.c_2.a().a.d(name, value.toString())
            is Long -> k8.c_2.a().a.d(name, value.toString())
            is Double -> k8.c_2.a().a.d(name, value.toString())
            is Float -> k8.c_2.a().a.d(name, value.toString())
        }
    }

    override fun clearUserProperty(name: String) {
    }

    override fun logEvent(event: AnalyticsEvent) {
    }

    override fun logScreen(screenView: ScreenView) {
    }


    override fun logSeriousError(error: Exception) {
        val core = k8.c_2.a().a
        core.o.a.a(Y_2(core, error))
    }
}

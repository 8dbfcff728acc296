package analytics

import android.os.Bundle
import com.google.android.gms.internal.measurement.O0_2
import com.google.android.gms.internal.measurement.s0_2
import com.google.android.gms.internal.measurement.w0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.talsatro.base.api.models.User

class FirebaseTracker : AnalyticsTracker {
    val firebase: FirebaseAnalytics

    /**
     * Double-checked: the outer null test skips the lock once set, the inner one stops two threads
     * that both saw null from creating it twice.
     */
    init {
        // Lazily create the shared analytics instance once
        if (g8.a_2.a == null) {
            synchronized(g8.a_2.b) {
                if (g8.a_2.a == null) {
                    val app = a8.e_2.c()
                    app.a()
                    g8.a_2.a = FirebaseAnalytics.getInstance(app.a)
                }
            }
        }
        // Non-null here because the block above assigns it whenever it was null.
        firebase = g8.a_2.a!!
    }

    override fun getName(): String = "FirebaseAnalytics"

    override fun startSession(customerId: Int, driverId: Long, user: User) {
        val measurement = firebase.a
        // Driver id goes in as text; endSession sends an empty string through the same call.
        measurement.c(w0_2(measurement, driverId.toString()))
        setUserProperty("user", user.userId)
        setUserProperty("customer", customerId)
    }

    override fun endSession() {
        val measurement = firebase.a
        measurement.c(w0_2(measurement, ""))
    }

    override fun setUserProperty(name: String, value: Number) {
        // Values are sent as strings, e.g. 42 as "42".
        val text = value.toString()
        val measurement = firebase.a
        measurement.c(s0_2(measurement, null, name, text, false))
    }

    override fun clearUserProperty(name: String) {
        val measurement = firebase.a
        // Same call as setUserProperty with null in place of the value.
        measurement.c(s0_2(measurement, null, name, null, false))
    }

    override fun logEvent(event: AnalyticsEvent) {
        val measurement = firebase.a
        measurement.c(O0_2(measurement, null, event.name, event.params, false))
    }

    override fun logScreen(screenView: ScreenView) {
        // A caller's Bundle is written into, not copied, so screen name and class also end up in
        // the caller's params.
        val params = screenView.params ?: Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenView.screenName)
        // Screen class is only set when known.
        screenView.screenClass?.apply { params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this) }

        val measurement = firebase.a
        measurement.c(O0_2(measurement, null, FirebaseAnalytics.Event.SCREEN_VIEW, params, false))
    }


    override fun logSeriousError(error: Exception) {

    }
}

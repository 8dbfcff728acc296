/*
 * Sends sessions, user properties, events and screen views to Firebase Analytics through one
 * FirebaseAnalytics instance taken at construction. The driver id is the analytics user id and
 * every property is sent as text. A screen view becomes a SCREEN_VIEW event whose bundle carries
 * the screen name and, when known, the screen class. Serious errors are ignored.
 */
package analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.talsatro.base.api.models.User

class FirebaseTracker : AnalyticsTracker {
    val firebase: FirebaseAnalytics

    init {
        // The shared analytics instance, created once on first use
        firebase = Firebase.analytics
    }

    override fun getName(): String = "FirebaseAnalytics"

    override fun startSession(customerId: Int, driverId: Long, user: User) {
        val measurement = firebase
        measurement.setUserId(driverId.toString())
        setUserProperty("user", user.userId)
        setUserProperty("customer", customerId)
    }

    override fun endSession() {
        val measurement = firebase
        measurement.setUserId("")
    }

    /**
     * Every Number goes through toString, so a Double 3.0 arrives as "3.0" and a Long 123 as
     * "123".
     */
    override fun setUserProperty(name: String, value: Number) {
        val text = value.toString()
        val measurement = firebase
        measurement.setUserProperty(name, text)
    }

    override fun clearUserProperty(name: String) {
        val measurement = firebase
        // A null value removes the property in Firebase Analytics.
        measurement.setUserProperty(name, null)
    }

    override fun logEvent(event: AnalyticsEvent) {
        val measurement = firebase
        measurement.logEvent(event.name, event.params)
    }

    override fun logScreen(screenView: ScreenView) {
        // When the ScreenView carries a bundle, the keys below are written into that same Bundle
        // object, so the caller's bundle ends up holding them too.
        val params = screenView.params ?: Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenView.screenName)
        screenView.screenClass?.apply { params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this) }

        val measurement = firebase
        measurement.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }


    override fun logSeriousError(error: Exception) {

    }
}

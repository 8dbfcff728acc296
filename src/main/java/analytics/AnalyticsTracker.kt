/*
 * Declares the calls every tracker implements: session start and end, user properties, events,
 * screen views and serious errors.
 */
package analytics

import com.talsatro.base.api.models.User

interface AnalyticsTracker {
    fun getName(): String
    fun startSession(customerId: Int, driverId: Long, user: User)
    fun endSession()
    fun setUserProperty(name: String, value: Number)
    fun clearUserProperty(name: String)
    fun logEvent(event: AnalyticsEvent)
    fun logScreen(screenView: ScreenView)
    fun logSeriousError(error: Exception)
}

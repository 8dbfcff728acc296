package analytics

import com.talsatro.base.api.models.User
import com.talsatro.base.config.AppConfig
import sdk.pendo.io.Pendo

class PendoTracker(private val appConfig: AppConfig) : AnalyticsTracker {
    /**
     * Must equal the name CompositeAnalyticsTracker.setPendoEnabled looks for.
     */
    private val trackerName = "PendoAnalytics"

    /**
     * Kept across calls so each setVisitorData sends the full set, not just the changed key.
     */
    private val visitorData = mutableMapOf<String, Any>()
    private val accountData = mutableMapOf<String, Any>()

    override fun getName(): String = trackerName

    override fun startSession(customerId: Int, driverId: Long, user: User) {
        // Ids are prefixed by isDebug, e.g. user 42 in a non-debug build gives "prod-42".
        val visitorDWO = "${(if (appConfig.isDebug) "stage" else "prod")}-${user.userId}"
        val accountDWO = "${(if (appConfig.isDebug) "stage" else "prod")}-$customerId"

        visitorData["first_name"] = user.firstName
        visitorData["last_name"] = user.lastName

        Pendo.startSession(visitorDWO, accountDWO, visitorData, accountData)
    }

    override fun endSession() {
        Pendo.endSession()
    }

    override fun setUserProperty(name: String, value: Number) {
        visitorData[name] = value
        Pendo.setVisitorData(visitorData)
    }

    override fun clearUserProperty(name: String) {
        visitorData.remove(name)
        Pendo.setVisitorData(visitorData)
    }

    override fun logEvent(event: AnalyticsEvent) {

    }

    override fun logScreen(screenView: ScreenView) {

    }

    override fun logSeriousError(error: Exception) {

    }
}

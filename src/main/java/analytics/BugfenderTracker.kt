package analytics

import P4.S_2
import P4.c_2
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
     * "123". Other Number types are ignored. Nothing is sent unless c_2.b() is true.
     */
    override fun setUserProperty(name: String, value: Number) {
        when (value) {
            is Int   -> if (c_2.b() == true) c_2.b.c(S_2(name, value))
            is Double -> if (c_2.b() == true) c_2.b.c(S_2(name, value.toFloat()))
            is Float -> if (c_2.b() == true) c_2.b.c(S_2(name, value))
            is Long    -> if (c_2.b() == true) c_2.b.c(S_2(name, value.toString()))
        }
    }

    override fun clearUserProperty(name: String) {
    }

    override fun logEvent(event: AnalyticsEvent) {
    }

    override fun logScreen(screenView: ScreenView) {
    }


    override fun logSeriousError(error: Exception) {

        // A null or empty message produces no report.
        error.message?.let {
            if (it.isNotEmpty()) {
                val title = "Serious Error"

                val s = error.message ?: ""
                if (c_2.b() == true) {
                    val sdk = c_2.b
                    val report = sdk.b(title, s, null).toString()
                    sdk.o.b(report)
                    // Runs after the report text is passed to sdk.o, in the same guarded block.
                    c_2.b.g()
                    if (c_2.c) {
                        Ae.f_2.f("Bugfender", "Reported issue with Title: $title and Message: $s")
                    }
                }
            }
        }
    }
}

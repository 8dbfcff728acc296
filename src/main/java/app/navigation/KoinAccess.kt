package app.navigation

import com.here.sdk.routing.Route
import org.koin.core.component.KoinComponent

/**
 * Gives access to Koin's get and inject, and keeps the navigation manager's reroute listener for
 * the session: reset() drops it when a new session starts.
 */
class KoinAccess : KoinComponent {
    private var onReroute: ((Route) -> Unit)? = null

    fun reset() {
        onReroute = null
    }

    fun setOnRerouteListener(listener: (Route) -> Unit) {
        onReroute = listener
    }
}

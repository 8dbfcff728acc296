/*
 * Source of position fixes: a live listener stream, a one-shot last fix, and stop.
 */
package app.navigation

import app.navigation.ui.NavLocation
import com.here.sdk.core.LocationListener

interface LocationProvider {
    fun startRoutingListening(locationListener: LocationListener)
    suspend fun lastKnownLocation(): NavLocation?
    fun stop()
}

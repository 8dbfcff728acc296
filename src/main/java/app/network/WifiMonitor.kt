/*
 * Reports CONNECTED when the active network's capabilities include Wi-Fi and NONE otherwise; the
 * transport type to watch is passed in by the creator.
 */
package app.network

import android.app.Application
import android.net.NetworkCapabilities
import com.talsatro.base.config.CoroutineConfig

internal class WifiMonitor internal constructor(
    application: Application,
    transportType: Int,
    config: CoroutineConfig
) : TransportMonitor(
    application, transportType, config
) {
    override fun evaluateCapabilities(
        capabilities: NetworkCapabilities
    ) {
        networkState.value = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.CONNECTED
            else -> NetworkState.NONE
        }
    }
}

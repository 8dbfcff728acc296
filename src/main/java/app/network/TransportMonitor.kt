/*
 * Network callback base that watches one transport type and publishes a NetworkState flow.
 * registerCallback subscribes for internet-capable networks of that transport, then seeds the
 * state; later callbacks re-read the active network and let each subclass decide through
 * evaluateCapabilities. onAvailable sets CONNECTED without that evaluation.
 */
package app.network

import timber.log.Timber
import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class TransportMonitor internal constructor(
    application: Application,
    private val transportType: Int,
    private val config: CoroutineConfig
) : ConnectivityManager.NetworkCallback() {
    private val connectivityManager = application.getSystemService(ConnectivityManager::class.java)!!
    /**
     * Reads CONNECTED until registerCallback's first refresh.
     */
    internal val networkState = MutableStateFlow(NetworkState.CONNECTED)

    /**
     * Inspects the system's active network, not the network passed to the callback.
     */
    private fun refreshState() {
        val manager = connectivityManager
        val activeNetwork = manager.activeNetwork
        manager.getNetworkCapabilities(activeNetwork)?.let {it ->
            try {
                evaluateCapabilities(it)
            } catch (e: Exception) {
                // A failing evaluation is logged and the previous state is kept.
                Timber.e(e, "submitStrengthError -> ")
            }
        } ?: run {
            // No active network, or no capabilities for it, means NONE.
            networkState.value = NetworkState.NONE
            Timber.i("No active network")
        }
    }

    /**
     * Returns this monitor's own state flow, already refreshed from the current active network.
     */
    internal fun registerCallback(): MutableStateFlow<NetworkState> {
        val netRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(transportType).build()
        connectivityManager.registerNetworkCallback(netRequest, this)
        refreshState()
        return networkState
    }

    abstract fun evaluateCapabilities(capabilities: NetworkCapabilities)

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        networkState.value = NetworkState.CONNECTED
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        refreshState()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Timber.w("Network capabilities changed -> lost internet")
        // Re-reads state 500 ms after the loss rather than setting NONE directly, so whichever
        // network is active then decides the value.
        config.applicationLaunchOnMain {
            delay(500)
            fallbackValue

            refreshState()
        }
    }

    internal companion object {
        private val fallbackValue = 0
    }
}

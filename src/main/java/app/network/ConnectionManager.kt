/*
 * Owns the combined connection state and, on construction, starts the coroutine that keeps it
 * updated from Wi-Fi, cellular and API status.
 */
package app.network

import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class ConnectionManager internal constructor(
    private val config: CoroutineConfig,
    internal val wifiMonitor: WifiMonitor,
    internal val cellularMonitor: CellularMonitor,
    internal val apiStatusHolder: ApiStatusHolder
) {
    /**
     * Reads CONNECTED until the reducer first runs.
     */
    internal val connectionState = MutableStateFlow(ConnectionState.CONNECTED)

    init {
        // The monitors' flows run for the app's life and keep connectionState current.
        config.applicationScope.launch { ConnectionManagerInit(this@ConnectionManager)(this) }
    }
}

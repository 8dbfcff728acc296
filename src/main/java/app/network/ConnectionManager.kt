package app.network

import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.MutableStateFlow

internal class ConnectionManager internal constructor(
    private val config: CoroutineConfig,
    internal val wifiMonitor: WifiMonitor,
    internal val cellularMonitor: CellularMonitor,
    internal val apiStatusHolder: ApiStatusHolder
) {
    /**
     * Stays CONNECTED until the reducer first runs after the combined flows start.
     */
    internal val connectionState = MutableStateFlow(ConnectionState.CONNECTED)
}

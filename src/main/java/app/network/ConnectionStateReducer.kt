/*
 * Maps the latest Wi-Fi, cellular and API statuses to one ConnectionState and writes it into the
 * manager's connectionState.
 */
package app.network

import timber.log.Timber

internal class ConnectionStateReducer internal constructor(
    private val manager: ConnectionManager
) : suspend (NetworkState, NetworkState, MapSettingsState) -> Unit {
    override suspend operator fun invoke(
        wifiState: NetworkState,
        cellularState: NetworkState,
        apiStatus: MapSettingsState
    ) {
        Timber.i(
            "Wifi:${wifiState.name} | Cell:${cellularState.name} | " +
                    "Api:$apiStatus"
        )

        // Checks run in order, so Wi-Fi CONNECTED wins even with API errors; e.g. Wi-Fi NONE, cell
        // WEAK, API OK gives WEAK, and both NONE with API OK gives NOT_CONNECTED.
        val state = when {
            wifiState == NetworkState.CONNECTED -> ConnectionState.WIFI_CONNECTED
            cellularState == NetworkState.CONNECTED -> ConnectionState.CONNECTED
            cellularState == NetworkState.WEAK ||
            apiStatus == MapSettingsState.WITH_ERRORS -> ConnectionState.WEAK
            wifiState == NetworkState.NONE && cellularState == NetworkState.NONE -> ConnectionState.NOT_CONNECTED
            else -> ConnectionState.NOT_CONNECTED
        }

        manager.connectionState.value = state
    }
}

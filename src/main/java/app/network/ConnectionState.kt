package app.network

/**
 * The app's overall connection, reduced from the transports and the API status.
 */
enum class ConnectionState {
    NOT_CONNECTED,
    WEAK,
    CONNECTED,
    WIFI_CONNECTED;

    /** Any state but NOT_CONNECTED: the app can reach the network. */
    val connected: Boolean get() = this != NOT_CONNECTED

    /** The connection banner shows: not connected, or a weak connection. */
    val visible: Boolean get() = !connected || this == WEAK
}

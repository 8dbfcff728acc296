package app.network

/**
 * What one transport (wifi or cellular) offers right now.
 */
enum class NetworkState {
    NONE,
    WEAK,
    CONNECTED
}

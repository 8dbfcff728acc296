package app.location.here

/**
 * HERE SDK status: LOADING until the SDK is set up, INITIALIZED once the engine exists (services
 * init their engines), STARTED once location permission is granted (services start).
 */
enum class HereStatus {
    LOADING,
    INITIALIZING,
    INITIALIZED,
    STARTED,
}

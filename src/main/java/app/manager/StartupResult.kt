package app.manager

/**
 * Outcome of a session startup run (StartupManager for driver mode, AdminStartupManager for
 * manager mode).
 */
enum class StartupResult {
    SUCCESS,
    LOADING,
    DRIVER_LOAD_ERROR,
    CUSTOMER_LOAD_ERROR,
    PREFERENCE_LOAD_ERROR;

    /**
     * True when a load failed; LOADING (a run already in progress) is not a failure.
     */
    val failed: Boolean
        get() = this == DRIVER_LOAD_ERROR || this == CUSTOMER_LOAD_ERROR || this == PREFERENCE_LOAD_ERROR
}

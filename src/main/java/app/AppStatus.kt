package app

/**
 * Session state held by KoinStateHolder: LOADING until UserRepository has restored the saved
 * session, then LOGGEDIN or LOGGEDOUT.
 */
enum class AppStatus {
    LOADING,
    LOGGEDIN,
    LOGGEDOUT
}

/** UserRepository writes the same state under this name. */
typealias LoginStatus = AppStatus

package app

/**
 * Login state of the app, held by [KoinStateHolder]: LOADING until the saved session is read at
 * start, then LOGGEDIN or LOGGEDOUT.
 */
enum class AppStatus {
    LOADING,
    LOGGEDIN,
    LOGGEDOUT
}

package app.maps2

/**
 * What the manager map shows: every driver, or the one focused route.
 */
enum class ModeCallback {
    DRIVERS,
    ROUTE,
}

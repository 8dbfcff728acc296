package app.navigation

/**
 * How the navigation camera moves: CHASE follows the position with the navigator's camera
 * behavior, FREE leaves it where the user put it, OVERVIEW frames the whole route.
 */
enum class CameraMode {
    CHASE,
    FREE,
    OVERVIEW,
}

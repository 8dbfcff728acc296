package app.maps2

/**
 * How the route map's camera moves: FREE leaves it where the user put it, FOLLOW_USER keeps the
 * driver's position in view, FOLLOW_USER_AND_NEXT_STOP frames the driver and the next stop.
 */
enum class CameraMode {
    FREE,
    FOLLOW_USER,
    FOLLOW_USER_AND_NEXT_STOP,
}

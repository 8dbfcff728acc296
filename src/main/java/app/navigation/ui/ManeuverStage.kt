package app.navigation.ui

/** How close a maneuver is, which decides how its instruction text is set. */
enum class ManeuverStage {
    VERY_CLOSE,
    PREPARE,
    FAR
}

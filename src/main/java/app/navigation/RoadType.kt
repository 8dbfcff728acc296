package app.navigation

/** Kind of road a maneuver leads onto; on highways the road number is named before the name. */
enum class RoadType {
    RURAL,
    URBAN,
    HIGHWAY,
}

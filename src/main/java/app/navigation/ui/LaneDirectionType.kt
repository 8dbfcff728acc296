package app.navigation.ui

/** The direction a lane leads, as the lane recommendations show it (NavigationController maps HERE's LaneDirection to it). */
enum class LaneDirectionType {
    STRAIGHT,
    SLIGHTLY_LEFT,
    QUITE_LEFT,
    HARD_LEFT,
    U_TURN_LEFT,
    SLIGHTLY_RIGHT,
    QUITE_RIGHT,
    HARD_RIGHT,
    U_TURN_RIGHT,
}

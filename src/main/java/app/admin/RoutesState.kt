package app.admin

/**
 * Starts not loading, with the default route collection; update either field through copy().
 */
data class RoutesState(
    val isLoading: Boolean = false,
    val routes: Xd.b_2<ActiveRouteState> = Yd.h_2.Y
)

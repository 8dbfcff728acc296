package app.admin

/** Told when a route row of the overview is tapped. */
interface RouteClickListener {
    fun onRouteClicked(route: ActiveRouteState)
}

/** The overview's route rows report taps to this listener. */
interface ActiveRoutesListener : RouteClickListener

/** The items of a route row's overflow menu. */
interface RouteMenuListener {
    fun onViewRoute(route: ActiveRouteState)
    fun onContactDriver(route: ActiveRouteState)
}

/*
 * Specifies a layer that draws navigation steps as a route, shows or hides it, and clears it.
 */
package app.drive.markers

import app.map.state.NavigationStepsState

interface RouteLayer {
    fun setVisible(shouldShow: Boolean)
    fun drawRoute(state: NavigationStepsState)
    fun clear()
}

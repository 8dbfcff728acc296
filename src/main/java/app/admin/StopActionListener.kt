/*
 * Callbacks for a stop being clicked or moved; each receives an ActiveRouteState.
 */
package app.admin

internal interface StopActionListener {
    fun onStopClick(stop: ActiveRouteState)
    fun onStopMoved(stop: ActiveRouteState)
}

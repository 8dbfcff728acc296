/*
 * Declares the callbacks a stop-selection screen uses to report route and stop changes, selection,
 * scrolling, removal, annotation visibility and query text.
 */
package app.ui.stops

import app.bottomsheet.AnnotationDisplay
import app.navigation.ui.Destination
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopInfo

interface StopSelectionListener {
    fun onRouteChanged(route: StopInfo)

    /**
     * Returns the destination to navigate to for the selected route.
     */
    fun onRouteSelected(route: StopInfo): Destination

    fun onStopRemoved(stop: StopDisplay)

    fun onStopChanged(stop: StopDisplay)

    fun getStopName(): String

    fun setStopSelected(stop: StopDisplay, selected: Boolean)

    fun selectStop(stopId: Long)

    fun scrollToStop(stopId: Long)

    fun removeStop(stopId: Long)

    fun showStops(annotation: AnnotationDisplay, visible: Boolean)

    fun setQuery(annotation: String)
}

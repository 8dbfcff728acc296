package app.drive.markers

import app.map.marker.DoorMarkerInfo
import app.map.marker.DoorRouteMarkerInfo
import app.map.marker.MarkerInfo
import app.map.marker.MarkerItem

/**
 * An interface to abstract adding and removing markers on a map.
 */
interface MapOverlay {
    /**
     * Door markers and door routes each have their own add and remove calls.
     */
    fun addMarker(markerInfo: DoorMarkerInfo)

    fun removeMarker(markerInfo: DoorMarkerInfo)

    fun addRoute(routeInfo: DoorRouteMarkerInfo)

    fun removeRoute(routeInfo: DoorRouteMarkerInfo)

    fun clear()

    fun getOnMarkerClick(): (MarkerItem) -> Unit

    fun setOnMarkerClick(onMarkerClick: (MarkerItem) -> Unit)

    /**
     * General MarkerInfo counterpart to addMarker and removeMarker.
     */
    fun addMarkerInfo(markerInfo: MarkerInfo)

    fun removeMarkerInfo(markerInfo: MarkerInfo)

    fun refresh()

    fun setVisible(visible: Boolean)
}

/*
 * Describes a map overlay through which callers add and remove markers and routes, both given as
 * DoorMarkerInfo, plus generic MarkerInfo entries, a click callback, a refresh and visibility.
 */
package app.drive.markers

import app.map.marker.DoorMarkerInfo
import app.map.marker.MarkerInfo

/**
 * An interface to abstract adding and removing markers on a map.
 */
interface MapOverlay {
    fun addMarker(markerInfo: DoorMarkerInfo)

    fun removeMarker(markerInfo: DoorMarkerInfo)

    fun addRoute(routeInfo: DoorMarkerInfo)

    fun removeRoute(routeInfo: DoorMarkerInfo)

    fun clear()

    /**
     * The getter and setter pair lets callers read and replace the handler that receives the
     * MarkerInfo of a clicked marker.
     */
    fun getOnMarkerClick(): (MarkerInfo) -> Unit

    fun setOnMarkerClick(onMarkerClick: (MarkerInfo) -> Unit)

    fun addMarkerInfo(markerInfo: MarkerInfo)

    fun removeMarkerInfo(markerInfo: MarkerInfo)

    fun refresh()

    fun setVisible(visible: Boolean)
}

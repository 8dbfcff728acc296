package app.drive.markers

import app.map.marker.MyLocationMarkerInfo

interface MapEventListener {
    fun onEvent(state: O6.b_2.j_2)

    /**
     * Receives actions on the my-location marker.
     */
    fun onMarkerAction(action: MyLocationMarkerInfo)
}

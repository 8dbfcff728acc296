/*
 * Callbacks that receive a marker-click listener and my-location marker actions.
 */
package app.drive.markers

import app.map.marker.MyLocationMarkerInfo
import com.google.android.gms.maps.GoogleMap

interface MapEventListener {
    fun onEvent(state: GoogleMap.OnMarkerClickListener)

    fun onMarkerAction(action: MyLocationMarkerInfo)
}

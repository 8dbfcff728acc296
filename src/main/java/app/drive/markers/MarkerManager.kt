/*
 * Contract for syncing map markers from a full list, with click handling and clearing.
 */
package app.drive.markers

import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener as MarkerClickListener
import app.map.marker.Marker

interface MarkerManager {
    fun setClickListener(clickListener: MarkerClickListener)

    fun createMarkers(markers: List<Marker>)

    fun clear()
}

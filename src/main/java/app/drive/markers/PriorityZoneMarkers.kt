/*
 * Operations for a set of priority-zone markers placed at map coordinates.
 */
package app.drive.markers

import com.google.android.gms.maps.model.LatLng

interface PriorityZoneMarkers {
    fun addMarker(marker: LatLng)

    fun setMarkers(markers: ArrayList<LatLng>)

    fun addMarkers(markers: ArrayList<LatLng>)

    fun removeMarker(marker: LatLng)

    fun clear()

    fun refresh()

    fun setVisible(visible: Boolean)
}

/*
 * Declares the operations a map marker manager offers: click listener, visibility, selection,
 * clearing, and replacing markers from sub-zone features.
 */
package app.drive.markers

import app.map.state.SubZoneAddressFeature
import com.google.android.gms.maps.GoogleMap

interface MarkerCollectionManager {

    fun setClickListener(clickListener: GoogleMap.OnMarkerClickListener)

    fun setMarkersVisible(visible: Boolean)

    fun updateSelection(selection: Boolean)

    fun clear()

    fun setMarkers(sets: List<SubZoneAddressFeature>, hasFocus: Boolean, zoneMatch: Boolean)

}

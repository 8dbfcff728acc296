package app.drive.markers

import app.map.state.SubZoneAddressFeature

interface MarkerCollectionManager {

    fun setClickListener(clickListener: O6.b_2.j_2)

    fun setMarkersVisible(visible: Boolean)

    fun updateSelection(selection: Boolean)

    fun clear()

    /**
     * hasFocus shows the polygon layer as soon as it is built; zoneMatch sets the labels'
     * visibility.
     */
    fun setMarkers(sets: List<SubZoneAddressFeature>, hasFocus: Boolean, zoneMatch: Boolean)

}

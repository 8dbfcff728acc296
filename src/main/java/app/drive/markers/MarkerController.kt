package app.drive.markers

import app.map.marker.DriverMarkerInfo
import app.map.marker.EntryPointMarkerInfo
import app.map.marker.StopLocation
import app.map.marker.TerminalMarkerInfo
import com.google.android.gms.maps.GoogleMap

/**
 * The drive map's marker layer (stops, entry points, drivers, terminal and selection), as
 * MapScreen resolves it.
 */
interface MarkerController {
    fun setOnClickListener(clickListener: GoogleMap.OnMarkerClickListener)

    /** Stops the spin animation. */
    fun show()

    fun addMarker(markerInfo: TerminalMarkerInfo)

    fun clear()

    fun addStopMarkers(markers: List<StopLocation>)

    /** Starts the spin animation. */
    fun hideMarkers()

    fun release()

    fun addRoutes(points: List<EntryPointMarkerInfo>)

    /** Stops the pulse animation. */
    fun onPause()

    /** Selects the given stop or location. */
    fun setTag(info: Any)

    /** Removes the selected location marker. */
    fun refresh()

    /** Starts the pulse animation. */
    fun dispose()

    fun addClusters(markers: List<DriverMarkerInfo>)
}

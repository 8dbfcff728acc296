package app.stops

import app.map.marker.DoorMarkerInfo
import app.map.marker.MarkerType
import com.talsatro.base.api.models.Stop

/** Markers of the stop being edited on My Drive's map (EditStopMenu). */
object MarkerFactory {
    /** The marker of [stop]'s delivery spot at [lat]/[lon], of [type], draggable while [draggable]. */
    fun createMarker(stop: Stop, type: MarkerType, draggable: Boolean, lat: Double, lon: Double) =
        DoorMarkerInfo(id = stop.id, type = type, lat = lat, lon = lon, sequence = stop.navigationSequence, draggable = draggable)
}

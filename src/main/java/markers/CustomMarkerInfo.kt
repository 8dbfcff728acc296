package markers

import app.map.marker.MarkerInfo
import app.map.marker.MarkerModifier
import app.map.marker.MarkerType

/** A marker that is drawn as [markerType] with its own [modifier] rather than as its [type]. */
interface CustomMarkerInfo : MarkerInfo {
    val markerType: MarkerType
    val modifier: MarkerModifier
}

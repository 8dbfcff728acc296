/*
 * Callback receiving a marker drag state with its marker and position, either possibly null.
 */
package ui.maps.annotations

import app.map.marker.MarkerInfo
import app.map.state.DragState
import app.map.state.GeoLatLng

interface AnnotationMapCallback {
    fun onEvent(
        event: DragState,
        marker: MarkerInfo?,
        position: GeoLatLng?,
    )
}

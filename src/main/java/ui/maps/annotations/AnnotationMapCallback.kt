package ui.maps.annotations

/**
 * Receives map events. Marker and position are nullable, so callers must handle either being
 * absent.
 */
interface AnnotationMapCallback {
    fun onEvent(
        event: MapEvent,
        marker: Marker?,
        position: GeoLatLng?,
    )
}

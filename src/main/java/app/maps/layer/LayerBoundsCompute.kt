/*
 * Keeps annotations that have a location and pass every selected filter, then converts their
 * positions to geo points.
 */
package app.maps.layer

import com.talsatro.base.api.models.MapAnnotation
import app.map.state.googleLatLngToGeoLatLng
import ui.maps.annotations.AnnotationFilter

class LayerBoundsCompute(private val layer: MapAnnotationLayer) {
    operator fun invoke(annotations: List<MapAnnotation>) = annotations
        .filter { marker ->
            val filters = layer.annotationRepository.current.items.map { AnnotationFilter.AnnotationFilterLookup.findById(it) }
            val point = marker.googleLatLng
            // Either coordinate exactly 0.0 counts as no location.
            val hasLocation = point.latitude != 0.0 && point.longitude != 0.0
            // With no selected filters, all() passes every marker.
            val matchesFilters = filters.all { it.predicate.invoke(marker) }
            hasLocation && matchesFilters
        }
        .map { it.googleLatLng.googleLatLngToGeoLatLng() }
}

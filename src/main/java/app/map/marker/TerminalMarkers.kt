/*
 * Converts an API map annotation into a Marker by mapping its category to a marker type and
 * copying its id and coordinates.
 */
package app.map.marker

import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.MapAnnotationCategory

fun MapAnnotation.toMarkerInfo(): Marker = Marker(
    id = id,
    type = when (type) {
        MapAnnotationCategory.PARKING -> MarkerType.PARKING_ANNOTATION
        MapAnnotationCategory.BATHROOM -> MarkerType.BATHROOM_ANNOTATION
        MapAnnotationCategory.GATE_CODE -> MarkerType.GATE_CODE_ANNOTATION
        // REMINDER maps to the road-closure type, and any category not listed falls through to
        // NOTE_ANNOTATION.
        MapAnnotationCategory.REMINDER -> MarkerType.ROAD_CLOSURE_ANNOTATION
        MapAnnotationCategory.APARTMENT_MAP -> MarkerType.MAP_ANNOTATION
        else -> MarkerType.NOTE_ANNOTATION
    },
    lat = googleLatLng.latitude,
    lon = googleLatLng.longitude
)

/*
 * Draws a small filled marker icon for an annotation category, as an object that fits any
 * `@Composable () -> Unit` slot. Each composition maps the category to a marker type, and a null
 * or unmapped category draws nothing.
 */
package ui.maps.annotations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.marker.MarkerType
import app.map.marker.markerIcon
import com.talsatro.base.api.models.MapAnnotationCategory

internal class AnnotationIconLambda(
    private val category: MapAnnotationCategory?,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Convert category to appropriate marker type
        val markerType = when (category) {
            MapAnnotationCategory.NOTE -> MarkerType.NOTE_ANNOTATION
            MapAnnotationCategory.PARKING -> MarkerType.PARKING_ANNOTATION
            MapAnnotationCategory.GATE_CODE -> MarkerType.GATE_CODE_ANNOTATION
            MapAnnotationCategory.BATHROOM -> MarkerType.BATHROOM_ANNOTATION
            // REMINDER is drawn with the road-closure marker, not one of its own name.
            MapAnnotationCategory.REMINDER -> MarkerType.ROAD_CLOSURE_ANNOTATION
            MapAnnotationCategory.APARTMENT_MAP -> MarkerType.MAP_ANNOTATION
            else -> null
        }

        // Only a mapped category emits the padded Box, so an unmapped one leaves the slot empty
        // and takes no space.
        markerType?.let {
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
            ) {
                // The 16dp size override keeps the icon small next to the 8dp start padding.
                markerIcon(
                    type = it,
                    filled = true,
                    sizeOverride = 16.dp
                )
            }
        }
    }
}

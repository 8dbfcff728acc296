package app.maps

import androidx.compose.runtime.MutableFloatState
import com.google.android.gms.maps.GoogleMap

suspend fun ZoomLimitCoroutine(
    zoom: Float,
    padding: Int,
    resources: MutableFloatState,
    map: GoogleMap
) {
    // Only pad the map when the bottom inset fits inside the map's measured height.
    if (zoom < resources.floatValue) {
        // Sets the left inset and a bottom inset of zoom pixels; top and right stay 0.
        map.setPadding(padding, 0, 0, zoom.toInt())
    }
}

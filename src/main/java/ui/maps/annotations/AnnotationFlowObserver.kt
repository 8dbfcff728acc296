package ui.maps.annotations

import androidx.compose.runtime.Composable
import app.maps.MapScreen
import app.ui.compose2.CollectAsEffect
import com.talsatro.base.api.models.MapAnnotation
import kotlinx.coroutines.flow.StateFlow

@Composable
fun MapScreen.observeAnnotationFlow(flow: StateFlow<MapAnnotation?>, listener: AnnotationMapCallback) {
    val map = this.map
    // This runs on every composition, not inside an effect, so markers are cleared each time this
    // recomposes. The map click listener is only set when no overlay is present.
    map.clearMarkers()
    if (map.currentOverlay() == null) {
        map.setClickListener { listener.onMapItemTap(it) }
    }

    // Every value from the flow is passed to showAnnotation, null included.
    CollectAsEffect(flow) { showAnnotation(it) }
}

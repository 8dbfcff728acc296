package ui.maps.annotations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import app.maps.MapScreen
import app.ui.compose2.CollectAsEffect
import com.talsatro.base.api.models.MapAnnotation
import kotlinx.coroutines.flow.StateFlow

@Composable
fun MapScreen.observeAnnotationFlow(flow: StateFlow<MapAnnotation?>, listener: AnnotationMapCallback) {
    val map = this.map
    // This runs inside an effect keyed on the map, so markers are cleared once per map rather than
    // on each recomposition. The map click listener is only set when no overlay is present.
    val currentListener = rememberUpdatedState(listener)
    LaunchedEffect(map) {
        map.clearMarkers()
        if (map.currentOverlay() == null) {
            map.setClickListener { currentListener.value.onMapItemTap(it) }
        }
    }

    // Every value from the flow is passed to showAnnotation, null included.
    CollectAsEffect(flow) { showAnnotation(it) }
}

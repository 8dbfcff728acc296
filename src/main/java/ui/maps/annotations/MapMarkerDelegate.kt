package ui.maps.annotations

import androidx.lifecycle.viewModelScope
import app.map.marker.Marker
import app.map.marker.MarkerInfo
import app.map.state.GeoLatLng
import app.maps.MapHandler2
import app.data.ListDataManager
import com.talsatro.base.api.models.MapAnnotation
import kotlinx.coroutines.flow.MutableStateFlow

internal class MapMarkerDelegate(private val viewModel: AnnotationsViewModel) : MapHandler2(viewModel) {
    private val peekState = MutableStateFlow(emptyList<Any>())
    private val reloadTrigger = MutableStateFlow(Any())
    override fun setFilter(latLng: GeoLatLng) {
        // The pending insert is set only once the cache hands over its ListDataManager; the
        // provider map is ignored.
        viewModel.annotationCache.launch(
            viewModel.viewModelScope,
        ) { manager: ListDataManager, _: Map<StopProvider, List<String>> ->
            viewModel.mapState.pendingInsert.value = MapAnnotationInsertItem(manager, latLng)
        }
    }

    override fun setCameraBounds(markerInfo: MarkerInfo) {
        // Only Marker instances are handled, and an id missing from annotationsById posts nothing.
        if (markerInfo is Marker) {
            val annotation: MapAnnotation? = viewModel.currentData().annotationsById[markerInfo.id]
            if (annotation != null) {
                viewModel.postAnnotation(annotation)
            }
        }
    }

    /**
     * Nothing in this class writes to these flows, so they hold only their initial values.
     */
    override fun cameraMoves() = peekState

    override fun updates() = reloadTrigger
}

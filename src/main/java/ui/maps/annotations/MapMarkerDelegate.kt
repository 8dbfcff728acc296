/*
 * Connects map events to the annotations view model. A long press runs LongPressCoroutine in the
 * view model's scope. A tap on a marker looks up its annotation in the view model's cache by id
 * and posts it. The camera-move and reload flows are held here and returned to the base handler.
 */
package ui.maps.annotations

import androidx.lifecycle.viewModelScope
import app.map.marker.Marker
import app.map.marker.MarkerInfo
import app.map.state.GeoLatLng
import app.maps.MapHandler2
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.atomic.AtomicBoolean
import com.talsatro.base.api.models.MapAnnotation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MapMarkerDelegate(private val viewModel: AnnotationsViewModel) : MapHandler2(viewModel) {
    /** Whether the annotation sheet peeks over the map: off while an annotation is edited. */
    val peekState = AtomicBoolean(true)
    private val cameraMovesState = MutableStateFlow(emptyList<LatLng>())
    private val reloadTrigger = MutableStateFlow(Any())
    override fun setFilter(latLng: GeoLatLng) {
        // A long press at latLng starts a new annotation there.
        viewModel.viewModelScope.launch { LongPressCoroutine(viewModel, latLng)() }
    }

    override fun setCameraBounds(markerInfo: MarkerInfo) {
        // Other MarkerInfo kinds, and markers whose id has no cached annotation, are ignored
        // silently.
        if (markerInfo is Marker) {
            val annotation: MapAnnotation? = viewModel.annotationDataManager.cache[markerInfo.id]
            if (annotation != null) {
                viewModel.postAnnotation(annotation)
            }
        }
    }

    override fun cameraMoves() = cameraMovesState

    /**
     * A tap takes the same path as setCameraBounds and posts the cached annotation without moving
     * the camera here.
     */
    override fun onMarkerClick(markerInfo: MarkerInfo) = setCameraBounds(markerInfo)

    override fun updates() = reloadTrigger
}

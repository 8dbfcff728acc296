package app.map3

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import com.here.sdk.mapview.MapRenderMode
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.MapViewOptions
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Kind 0 of the merged [MapViewFactory]: builds the MapView, publishes it through [mapViewState]
 * and marks [uiInitialized] once the view is ready.
 */
class HereMapViewFactory(
    private val mapViewState: MutableState<MapView?>,
    private val uiInitialized: MutableStateFlow<Boolean>,
) : (Context) -> MapView {
    override fun invoke(context: Context): MapView {
        // The options must be complete before they are passed to the MapView constructor.
        val mapViewOptions = MapViewOptions().apply {
            renderMode = MapRenderMode.SURFACE
        }
        return MapView(context, mapViewOptions).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            // onCreate runs before the view is published and before the ready listener is
            // attached. A null bundle means no saved state is restored.
            this.onCreate(null)
            mapViewState.value = this
            setOnReadyListener { uiInitialized.value = true }
        }
    }
}

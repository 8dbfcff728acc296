/*
 * Runs one of three callbacks chosen by kind. Kind 0 builds the HERE map view for AndroidView.
 * Kind 1 selects a route in the route selector view model. Kind 2 shows or hides a date picker
 * field and leaves stop selection mode when the field is hidden. Kinds 1 and 2 return Unit.
 */
package app.map3

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import app.ui.stops.StopSelectionHandlerImpl
import com.talsatro.android.ui.route.RouteSelectorViewModel
import com.talsatro.base.api.models.AvailableRoute
import com.here.sdk.mapview.MapRenderMode
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.MapViewOptions
import kotlinx.coroutines.flow.MutableStateFlow

class MapViewFactory(
    val kind: Int,
    val state: Any,
    val payload: Any?,
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                val context = arg as Context
                val mapViewState = state as MutableState<MapView?>
                val uiInitialized = payload as MutableStateFlow<Boolean>
                val mapViewOptions = MapViewOptions().apply {
                    // Surface render mode must be set on the options before construction, because
                    // the options are passed to the MapView constructor.
                    renderMode = MapRenderMode.SURFACE
                }
                MapView(context, mapViewOptions).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    // onCreate is called here because the lifecycle observer passes on only
                    // resume, pause and destroy; passing null restores no saved state.
                    this.onCreate(null)
                    // The view is published to the shared state as soon as it is built, before it
                    // is attached or ready.
                    mapViewState.value = this
                    // uiInitialized becomes true only once the map reports ready; the lifecycle
                    // observer sets it back to false on pause or destroy.
                    setOnReadyListener { uiInitialized.value = true }
                }
            }

            1 -> {
                val viewModel = state as RouteSelectorViewModel
                val route = payload as AvailableRoute
                viewModel.selectRoute(route, null)
                Unit
            }

            else -> {
                val showDatePickerField = state as MutableState<Boolean>
                val stopSelectionHandler = payload as StopSelectionHandlerImpl
                val isShown = arg as Boolean
                showDatePickerField.value = isShown
                if (!isShown) {
                    stopSelectionHandler.exitSelectionMode()
                }
                Unit
            }
        }
    }
}

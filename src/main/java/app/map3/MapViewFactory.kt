package app.map3

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import app.map.listeners.MapEventListener
import app.ui.stops.StopSelectionHandlerImpl
import com.talsatro.android.ui.route.RouteSelectorViewModel
import com.talsatro.base.api.models.AvailableRoute
import com.here.sdk.mapview.MapRenderMode
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.MapViewOptions
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kind picks the action: 0 builds the MapView, 1 selects a route, and any other kind toggles the
 * date picker field.
 */
class MapViewFactory(
    val kind: Int,
    val state: Any,
    val payload: Any?,
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                HereMapViewFactory(state as MutableState<MapView?>, payload as MutableStateFlow<Boolean>)(arg as Context)
            }

            1 -> {
                val viewModel = state as RouteSelectorViewModel
                val route = payload as AvailableRoute
                viewModel.selectRoute(route, null)
                Unit
            }

            else -> {
                // Hiding the field also dismisses the stop selection; showing it leaves the
                // selection as it is.
                val showDatePickerField = state as MutableState<Boolean>
                val stopSelectionHandler = payload as StopSelectionHandlerImpl
                val isShown = arg as Boolean
                showDatePickerField.value = isShown
                if (!isShown) {
                    stopSelectionHandler.dismiss(null)
                }
                Unit
            }
        }
    }
}

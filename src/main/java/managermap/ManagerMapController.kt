/*
 * Connects MapHandler2 to the manager map's route state and stop layer. A click on a driver marker
 * focuses that driver's route, but only when routeState knows the marker id. A click on a stop
 * marker selects that stop. Selection updates the layer, emits a slow camera move to the stop at
 * the current zoom setting, and asks the selection handler to repost stops on its IO launcher.
 * Bounds requests are routed through the same click handling. Resume, filter, background-denied
 * and bounds-updated callbacks do nothing.
 */
package managermap

import app.map.marker.DriverMarkerInfo
import app.map.marker.MarkerInfo
import app.map.marker.StopMarkerInfo
import app.map.state.GeoLatLng
import app.map.state.googleLatLngToGeoLatLng
import app.maps.MapHandler2
import app.maps.layer.StopMapLayer
import app.maps2.CameraAnimationTiming
import app.maps2.RouteStateManager
import app.maps2.fromPositionAndZoom
import app.ui.stops.StopSelectionHandlerImpl
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ManagerMapController(
    viewModel: ManagerMapViewModel,
    val routeState: RouteStateManager,
    val stopLayer: StopMapLayer,
    val stopSelectionHandler: StopSelectionHandlerImpl
) : MapHandler2(viewModel) {

    /** The manager map draws no user path, so the camera moves stay empty. */
    private val moves = MutableStateFlow<List<LatLng>>(emptyList())

    override fun cameraMoves(): StateFlow<List<LatLng>> = moves

    /** The focused route's stop markers. */
    override fun updates(): Flow<Any> = stopLayer.itemsState

    /**
     * A bounds request acts like a click on the same marker: it focuses a route or selects a stop
     * instead of fitting bounds.
     */
    override fun setCameraBounds(range: MarkerInfo) = onMarkerClick(range)

    override fun setFilter(filter: GeoLatLng) = Unit

    override suspend fun shouldShowLabels(): Boolean = true

    override suspend fun isFeatureLoadEnabled(): Boolean = true

    override fun onMarkerClick(markerInfo: MarkerInfo) {
        when (markerInfo) {
            is DriverMarkerInfo -> {
                val driver = routeState.routeStates[markerInfo.id]
                // An unknown driver id is ignored, and nothing else runs for that click.
                if (driver != null) {
                    routeState.focusRoute(driver)
                    return
                }
            }

            is StopMarkerInfo -> selectStop(
                markerInfo.id,
                shouldSmoothScroll = true,
            )

            else -> {}
        }
    }

    override fun onResume() = Unit

    override fun onBackgroundDenied() = Unit

    override fun onBoundsUpdated(bounds: app.map.state.GeoBox2, durationMs: Double) = Unit

    fun selectStop(
        stopId: Long,
        shouldSmoothScroll: Boolean
    ) {
        stopLayer.updateSelection(stopId, -1L)
        // If the stop is not in the layer, the camera stays put, but the selection and list
        // scroll still happen.
        val stop = stopLayer.items.firstOrNull { it.id == stopId }
        if (stop != null) {
            // The move is emitted only when the stop is in the layer's items; it uses the current
            // zoom setting.
            events.tryEmit(
                fromPositionAndZoom(
                    stop.googleLatLng.googleLatLngToGeoLatLng(),
                    settings.zoom.toDouble(),
                    CameraAnimationTiming.SLOW
                )
            )
        }
        stopSelectionHandler.coroutineConfig.launchOnIO {
            // The stop id is passed as the start only for smooth scrolling; otherwise null is
            // passed.
            stopSelectionHandler.postStops(startStopId = if (shouldSmoothScroll) stopId else null)
        }
    }
}

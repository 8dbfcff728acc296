package managermap

import androidx.lifecycle.U_2
import app.map.marker.DriverMarkerInfo
import app.map.marker.MarkerInfo
import app.map.marker.StopMarkerInfo
import app.map.state.GeoBox2
import app.map.state.GeoLatLng
import app.map.state.toMapCoordinate
import app.maps.MapHandler2
import app.maps.layer.StopMapLayer
import app.maps2.CameraAnimationTiming
import app.maps2.PostStopSelectionAction
import app.maps2.RouteStateManager
import app.maps2.cameraUpdate
import app.ui.stops.ScrollToStopCoroutine
import app.ui.stops.StopSelectionHandlerImpl
import app.util.recordStopSelection
import com.talsatro.base.api.models.Stop
import de.h0_2
import de.r0_2

/**
 * Map handler for the manager view: it reuses the route state's driver markers and the stop
 * layer's selection, and keeps labels and feature loading always on.
 */
class ManagerMapController(
    viewModel: ManagerMapViewModel,
    val routeState: RouteStateManager,
    val stopLayer: StopMapLayer,
    val stopSelectionHandler: StopSelectionHandlerImpl
) : MapHandler2(viewModel) {

    override val navigator: h0_2 = routeState.driverMarkers

    override val selection: r0_2 = stopLayer.selection

    init {
        // The manager map never shows the device's own position, so user location is switched off
        // as soon as the handler is built.
        userLocation.setEnabled(false)
    }

    /**
     * Filters, resume, background-denied and bounds updates are all ignored on this map.
     */
    override fun setFilter(filter: GeoLatLng) = Unit

    override fun shouldShowLabels(): Boolean? = true

    override suspend fun isFeatureLoadEnabled(): Boolean = true

    override fun onMarkerClick(markerInfo: MarkerInfo) {
        when (markerInfo) {
            is DriverMarkerInfo -> {
                // A driver marker whose id is no longer in driversById does nothing.
                val driver = routeState.driversById[markerInfo.driverId]
                if (driver != null) {
                    routeState.selectDriver(driver)
                    return
                }
            }

            is StopMarkerInfo -> selectStop(
                markerInfo.stopId,
                shouldSmoothScroll = true,
            )

            else -> {}
        }
    }

    override fun onResume() = Unit

    override fun onBackgroundDenied() = Unit

    override fun onBoundsUpdated(bounds: GeoBox2, zoom: Double) = Unit

    fun selectStop(
        stopId: Long,
        shouldSmoothScroll: Boolean
    ) {
        routeState.selectedStopId = stopId
        routeState.coroutineConfig.launchOnIO(block = PostStopSelectionAction(routeState, null))
        stopLayer.select(stopId, -1L)
        // If the stop is not in the layer, the camera stays put, but the selection, history and
        // list scroll still happen.
        val stop = pc.t_2.G0(stopLayer.stops).firstOrNull { (it as Stop).id == stopId } as Stop?
        if (stop != null) {
            // Recentres on the stop at the current zoom, so the user's zoom level is kept.
            camera.move(
                cameraUpdate(
                    stop.googleLatLng.toMapCoordinate(),
                    mapViewModel.mapCenterRepository.zoom.toDouble(),
                    CameraAnimationTiming.SLOW
                )
            )
        }
        // History is recorded only while stop details are being shown.
        if (stopSelectionHandler.shouldShowStopsDetails) {
            recordStopSelection(stopSelectionHandler.stopHistory, stopId)
        }
        val scope = U_2.a(stopSelectionHandler.viewModel)
        val scrollToStop = ScrollToStopCoroutine(stopSelectionHandler, shouldSmoothScroll, stopId, null)
        stopSelectionHandler.coroutineConfig.launchOnIO(scope, scrollToStop)
    }
}

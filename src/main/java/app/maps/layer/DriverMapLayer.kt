/*
 * Publishes driver markers for the manager map. An IO coroutine started at construction collects
 * route updates, stores the routes that have a valid last location, raises updatingState and
 * reloads. loadItems then emits markers only while the map mode is DRIVERS, and an empty list
 * otherwise.
 */
package app.maps.layer

import app.admin.ActiveRouteState
import app.api2.collectFlow
import app.map.marker.DriverMarkerInfo
import app.maps2.ModeCallback
import app.maps2.RouteStateManager
import kotlinx.coroutines.flow.first
import managermap.ManagerMapViewModel
import org.koin.core.component.inject

class DriverMapLayer(
    viewModel2: ManagerMapViewModel
) : MapLayerInterface<ActiveRouteState, DriverMarkerInfo>(viewModel2) {
    private val mapViewModel by inject<RouteStateManager>()

    init {
        viewModel2.launchIo {
            mapViewModel.routesFlow.collect {
                if (it.isLoading) return@collect
                // Loading emissions are skipped, so the last stored list stays. Only routes whose
                // location passes isValidLatLng are stored, and the non-null assertion below
                // relies on that.
                items = it.routes.toList().filter { it.driverLastLocation?.isValidLatLng() == true }
                updatingState.value = true
                loadItems()
            }
        }
    }

    override suspend fun loadItems() {
        collectFlow(updatingState)
        val mode = mapViewModel.mode.first()
        if (mode != ModeCallback.DRIVERS) {
            // Clearing the markers, rather than keeping the old ones, hides drivers as soon as
            // another mode is active.
            itemsState.value = emptyList()
            return
        }
        itemsState.value =
            items.toList()
                .filter { mode == ModeCallback.DRIVERS || it.driverId == mapViewModel.activeRouteState.value?.driverId }
                .map {
                    val latLng = it.driverLastLocation!!.googleLatLng
                    DriverMarkerInfo(
                        it.routeId,
                        it.initials,
                        it.isOnline,
                        lat = latLng.latitude,
                        lon = latLng.longitude
                    )
                }
    }
}

/*
 * A no-argument action whose kind picks what it does. Kind 0 logs a logout event and launches the
 * logout on the shift service. Any other kind saves a parking-spot location override: it logs the
 * save, queues the route override to run once the result event flow ends, and at once pushes an
 * edited copy of the current stop to the map camera controller.
 */
package app.admin

import androidx.lifecycle.viewModelScope
import app.parkingspots.ParkingSpotViewModel
import com.talsatro.base.api.models.PointLocation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class SettingsActionRef2(val receiver: Any, val kind: Int) : Function0<Any> {

  override fun invoke(): Any = when (kind) {
    0 -> {
      val sh = (receiver as ManagerSettingsViewModel).stateHolder
      sh.shiftRepository.value.logNamedEvent("settings_logged_out")
      sh.shiftService.launch { sh.logOutAction() }
      Unit
    }

    else -> {
      val vm = receiver as ParkingSpotViewModel
      vm.messageBus.logNamedEvent("location_override_save")
      val uiState = vm.uiStateFlow.value
      // With no UI state or no location override, only the log event happens and nothing is saved.
      uiState?.data?.locationOverride?.let {
        val pickedLocation = it.marker.position
        val pickedParkingSpot = it.parkingSpot?.latLng
        vm.resultJob = vm.viewModelScope.launch {
          // onCompletion runs when the flow ends normally, fails or is cancelled, so
          // saveRouteOverride runs in each of those cases, after the rest of this branch has
          // already replaced the stop.
          vm.resultEvent.onCompletion { vm.saveRouteOverride(pickedLocation) }.collect()
        }
        var cachedStop = vm.routeService().currentStop()
        val stopLocationOverride = pickedLocation.latitude
        // GeoJSON point coordinates are ordered longitude, latitude
        val locationParkingSpotOverride = pickedParkingSpot?.let {
          PointLocation("Point", listOf(it.longitude, it.latitude))
        }
        cachedStop = cachedStop.copy(
            stopType = pickedLocation.longitude,
            locationOverride = stopLocationOverride,
            parkingLocationHasGoneOverride = true,
            locationParkingLocationOverride = locationParkingSpotOverride
        )
        vm.mapCameraController.value.replaceStop(cachedStop)
      }
      Unit
    }
  }
}

/*
 * Collects the route flow through the stop filter into the save-result handler until the enclosing
 * job is cancelled.
 */
package app.parkingspots

import com.google.android.gms.maps.model.LatLng

class ListenForSaveResult(private val viewModel: ParkingSpotViewModel, private val latLng: LatLng) {

    suspend fun run() {
        viewModel.appSettings.routeFlow.collect(
            StopFilterCollector(SaveResultCollector(viewModel), viewModel, latLng)
        )
    }
}

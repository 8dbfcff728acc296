/*
 * Sits between the route flow and SaveResultCollector and passes a route result on only once the
 * saved stop appears in it.
 */
package app.parkingspots

import app.repo.RepoResource
import com.google.android.gms.maps.model.LatLng
import com.talsatro.base.api.models.AlriLioAndStops
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

internal class StopFilterCollector(
    private val upstream: FlowCollector<RepoResource<AlriLioAndStops>>,
    private val viewModel: ParkingSpotViewModel,
    private val latLng: LatLng
) : FlowCollector<RepoResource<AlriLioAndStops>> {
    override suspend fun emit(value: RepoResource<AlriLioAndStops>) {
        // A result passes when any stop has the managed stop's id and both coordinates within
        // 0.00001 of the saved ones, so 40.000004 against 40.0 matches. Null data or stops give
        // null, which fails the == true test, so the result is dropped.
        if (value.data?.stops?.any {
                it.id == viewModel.parkingSpotManager.stop.id &&
                        abs(it.latitude - latLng.latitude) < 0.00001 &&
                        abs(it.longitude - latLng.longitude) < 0.00001
            } == true) {
            upstream.emit(value)
        }
    }
}

/*
 * Suspend callback that forwards the affected stop zoning updates to the route service. When
 * routeService is null, the safe call skips sending.
 */
package app.mydrive

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class HandleSendingZonesCoroutine(
    private val viewModel: MyDriveViewModel,
    private val affectedStops: ArrayList<AffectedStopZoningUpdate>,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.alriLioRepo.routeService?.sendZoneUpdates(affectedStops)
    }
}

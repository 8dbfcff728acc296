/*
 * Stores a chosen stop and the customer's isPODEnabled result in the parking spot manager, then
 * calls onDone.
 */
package app.mydrive

import com.talsatro.base.api.models.Stop
import app.util.orFalse
import app.parkingspots.ParkingSpotManager

internal class StopSelectionCollector(
    private val driverSettingsManager: ParkingSpotManager,
    private val onDone: () -> Unit,
    private val viewModel: AbsStopsViewModel
) : suspend (Stop) -> Unit {
    override suspend fun invoke(stop: Stop) {
        driverSettingsManager.stop = stop
        // customer may be null, so this result is nullable until orFalse resolves it.
        val isPODEnabled = viewModel.customer?.isPODEnabled()
        driverSettingsManager.isPODEnabled = isPODEnabled.orFalse()
        // onDone runs last, after both manager fields are set.
        onDone()
    }
}

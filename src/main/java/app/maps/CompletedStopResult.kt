package app.maps

import android.content.Intent
import app.parkingspots.ParkingSpotViewModel

/**
 * Result of the activity the parking spot screen starts (request 2001): a stop completed there
 * completes it on this screen too.
 */
class CompletedStopResult(private val viewModel: ParkingSpotViewModel) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        if (intent.hasExtra("extra_completed_stop")) {
            viewModel.completeStop()
        }
    }
}

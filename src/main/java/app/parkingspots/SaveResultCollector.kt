/*
 * Handles a route result that already contains the saved stop. It shows the saved message, then
 * either asks for the POD screen with request code 2001 and stops listening, or completes the
 * stop, which also closes the screen.
 */
package app.parkingspots

import app.resources.LaunchScreenInfo
import app.repo.RepoResource
import com.talsatro.android.R
import com.talsatro.android.ui.pod.PODActivity
import com.talsatro.ui.BaseViewModel.UserFeedback
import kotlinx.coroutines.flow.FlowCollector

class SaveResultCollector internal constructor(private val viewModel: ParkingSpotViewModel) :
    FlowCollector<RepoResource<*>> {
    override suspend fun emit(value: RepoResource<*>) {
        viewModel.errorState.value = UserFeedback(viewModel.getStringRes(R.string.parking_spot_saved_successfully))

        if (viewModel.parkingSpotManager.isPODEnabled) {
            viewModel.popChannel.tryEmit(LaunchScreenInfo(activityClass = PODActivity::class, code = 2001))
            // Cancelling resultJob ends the routeFlow collection this emit runs in, so later
            // results are not handled.
            viewModel.resultJob?.cancel()
        } else {
            viewModel.completeStop()
        }
    }
}

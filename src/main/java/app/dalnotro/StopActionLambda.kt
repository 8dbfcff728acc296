/*
 * Handles an action picked for one stop, identified by a string resource id. The details action
 * either records the stop as delivered or attempted with a driver override and refreshes the
 * stops, or requests the proof-of-delivery screen. The map action pushes the stop to the view
 * model. All work goes through the shared view model, whose repository, tracker, event bus and
 * channels carry the results onward, and the map argument is not read.
 */
package app.dalnotro

import app.R
import app.mydrive.AbsStopsViewModel
import app.resources.LaunchScreenInfo
import com.talsatro.android.ui.pod.PODActivity
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.Stop

class StopActionLambda(
    private val vm: AbsStopsViewModel,
    private val stop: Stop
) : (Int, Map<*, *>) -> Unit {

    override fun invoke(action: Int, perms: Map<*, *>) {
        // Action ids other than the two string resources below fall through and do nothing.
        when (action) {
            R.string.view_stop_details -> {
                val customer: Customer? = vm.customer

                // Only a known customer without POD enabled lets the driver complete the stop
                // directly.
                if (customer != null && !customer.isPODEnabled()) {
                    // Distance override without proof of delivery
                    vm.stopTracker.onTimeChanged(
                        stop.id,
                        vm.driverConfig
                    )
                    // A stop whose deliveryAttempted is set is marked as an attempted delivery,
                    // and one where it is null is marked as delivered.
                    val attempted = stop.deliveryAttempted != null
                    if (attempted) {
                        vm.messageBus.logNamedEvent(
                            "my_drive_overrode_distance_attempted_delivery"
                        )
                        vm.tripRepo.markAttemptedDelivery(
                            stop = stop,
                            isDriverOverride = true
                        )
                        vm.showStopAlert(
                            stop,
                            R.string.issue_delivery_attempt_label
                        )
                        // In both branches the refresh runs last, after the repository write and
                        // the alert.
                        vm.onStopsUpdated()
                    } else {
                        vm.messageBus.logNamedEvent(
                            "my_drive_overrode_distance_delivery"
                        )
                        vm.tripRepo.markDelivered(
                            stop = stop,
                            isDriverOverride = true
                        )
                        vm.showStopAlert(
                            stop,
                            R.string.issue_delivery_label
                        )
                        vm.onStopsUpdated()
                    }
                } else {
                    // Proof of delivery required or customer unknown: open the POD screen
                    vm.messageBus.logNamedEvent(
                        "my_drive_overrode_distance_scan"
                    )
                    // 2001 is the request code carried with the launch info for the POD activity.
                    vm.popChannel.tryEmit(LaunchScreenInfo(PODActivity::class, code = 2001))
                }
            }

            R.string.view_on_map -> {
                vm.messageBus.logNamedEvent(
                    "my_drive_updated_to_current_location"
                )
                // Emits the stop object itself into the view model's scope.
                vm.scope.tryEmit(stop)
            }
        }
    }

}

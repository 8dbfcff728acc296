/*
 * Pauses the manager whenever the latest customer resource has the SHIFT_ONLY GPS recording
 * policy, and unpauses it for any other policy.
 */
package location

import app.repo.RepoResource
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.GPSRecordingPolicy
import kotlinx.coroutines.flow.FlowCollector

internal class ShiftOnlyPolicyCollector(private val manager: LocationManager2) : FlowCollector<RepoResource<Customer>> {

    override suspend fun emit(value: RepoResource<Customer>) {
        val policy = value.data
        // Null data, such as a resource without a customer, compares unequal and gives false, so
        // the manager is unpaused.
        val isShiftOnly = policy?.gpsRecordingPolicy == GPSRecordingPolicy.SHIFT_ONLY
        manager.isPaused = isShiftOnly
    }
}

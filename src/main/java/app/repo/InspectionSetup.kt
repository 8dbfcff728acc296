/*
 * Joins the customer's DVIR checklist of one DVIRType with the vehicle list as a flow of
 * RepoResource. Koin resolves the repositories lazily on first use, so it must be started before
 * listenToRepoSuspend runs. That method combines both source flows and lets ListenToRepoSuspend
 * join each pair using this instance's type.
 */
package app.repo

import com.talsatro.base.api.models.Vehicle
import com.talsatro.base.api.models.dvir.CustomerDVIR
import com.talsatro.base.api.models.dvir.DVIRType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class InspectionSetup(val type: DVIRType) : KoinComponent {
    private val dvirRepo: VehiclesRepo by inject()
    private val inspectionRepo: CustomerDVIRRepo by inject()
    val dataStore: DriverDVIRRepo by inject()

    /**
     * The customer's checklist of this setup's type together with the vehicles to pick from;
     * ListenToRepoSuspend joins each pair of emissions.
     */
    suspend fun listenToRepoSuspend(): Flow<RepoResource<DvirVehicles>> =
        inspectionRepo.listenToRepo(false).combine(dvirRepo.createFlow(), ListenToRepoSuspend(this))

    data class DvirVehicles(
        val requiredCustomerDIVR: CustomerDVIR,
        val vehicles: List<Vehicle>
    ) {
        // The output names the class Data, not DvirVehicles.
        override fun toString(): String =
            "Data(requiredCustomerDIVR=$requiredCustomerDIVR, vehicles=$vehicles)"
    }
}

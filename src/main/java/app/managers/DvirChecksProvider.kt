/*
 * Turns customer and driver DVIR records into DVIRChecks flags and exposes them as flows.
 * observeChecks emits default, all-false checks unless the enabled flow yields true. When it does,
 * it combines the latest lists from both repositories and recomputes DvirData.checks.
 * flatMapLatest cancels that inner combine each time the enabled value changes. DvirData ties a
 * driver DVIR to the first customer DVIR of each type through customerDVIRId, and counts it only
 * if it is signed.
 */
package app.managers

import app.repo.CustomerDVIRRepo
import app.repo.CustomerRepo
import app.repo.DriverDVIRRepo
import app.repo.RepoResource
import com.talsatro.base.api.models.dvir.CustomerDVIR
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.base.api.models.dvir.DriverDVIR
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class DvirChecksProvider(
    private val dvirRepository: CustomerRepo,
    val driverDvirStore: DriverDVIRRepo,
    val shiftStore: CustomerDVIRRepo
) {

    fun observeChecks(): Flow<DVIRChecks> {
        return DvirEnabledFlow(ManagerFlow(dvirRepository.buildDefaultFlow(true), 0))
            .flatMapLatest { isEnabled ->
                if (isEnabled != true) return@flatMapLatest flowOf(DVIRChecks())

                // Repository errors are dropped here, with missing data treated as an empty list;
                // observeData is the flow that passes errors on.
                combine(
                    shiftStore.buildDefaultFlow().map { it.data.orEmpty() },
                    driverDvirStore.buildDefaultFlow().map { it.data.orEmpty() }
                ) { customerDVIRs, driverDVIRs ->
                    DvirData(customerDVIRs, driverDVIRs).checks
                }
            }
    }

    /**
     * The customer and driver DVIRs behind the checks, for the inspections screen: a failure of
     * either repository comes through as its error.
     */
    fun observeData(): Flow<RepoResource<DvirData>> =
        combine(shiftStore.buildDefaultFlow(), driverDvirStore.buildDefaultFlow()) { customer, driver ->
            val error = customer.error ?: driver.error
            // When both repositories fail, the customer error is the one reported.
            if (error != null) RepoResource(error = error)
            else RepoResource(DvirData(customer.data.orEmpty(), driver.data.orEmpty()))
        }

    /**
     * All flags default to false, which is what observeChecks emits while DVIR is not enabled.
     */
    data class DVIRChecks(
        val requiresPRE: Boolean = false,
        val requiresPOST: Boolean = false,
        val hasPreDVIR: Boolean = false,
        val hasFailedPreDVIR: Boolean = false,
        val hasPostDVIR: Boolean = false
    )

    data class DvirData(
        val customerDvirs: List<CustomerDVIR>,
        val driverDvirs: List<DriverDVIR>
    ) {

        /**
         * Computed once, when the instance is built. Example: a customer PRE with id 5 and a
         * signed driver DVIR with customerDVIRId 5 and hasErrors true give requiresPRE true,
         * hasPreDVIR false and hasFailedPreDVIR true.
         */
        val checks = DVIRChecks(
            requiresPRE = hasDvirOfType(DVIRType.PRE),
            requiresPOST = hasDvirOfType(DVIRType.POST),
            hasPreDVIR = findValidDriverDvir(DVIRType.PRE) != null,
            hasFailedPreDVIR = customerDvirs.firstOrNull { it.dvirType == DVIRType.PRE }?.let { customerDvir ->
                driverDvirs.find { it.customerDVIRId == customerDvir.id && it.driverSignature != null && it.hasErrors }
            } != null,
            hasPostDVIR = findValidDriverDvir(DVIRType.POST) != null
        )

        private fun findValidDriverDvir(type: DVIRType): DriverDVIR? {
            // Only the first customer DVIR of the type counts, so a second PRE entry is never
            // matched.
            val customerDvir = customerDvirs.firstOrNull { it.dvirType == type } ?: return null

            return driverDvirs.find {
                it.customerDVIRId == customerDvir.id && it.driverSignature != null && !it.hasErrors
            }
        }

        private fun hasDvirOfType(type: DVIRType): Boolean {
            return customerDvirs.any { it.dvirType == type }
        }
    }
}

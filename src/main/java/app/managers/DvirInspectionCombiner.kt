/*
 * Merges a customer resource and a DVIR resource into one DvirData resource. The result succeeds
 * only when both inputs succeeded. Otherwise it carries the customer error, or the DVIR error if
 * the customer one is null.
 */
package app.managers

import app.repo.RepoResource
import com.talsatro.base.api.models.dvir.CustomerDVIR
import com.talsatro.base.api.models.dvir.DriverDVIR

class DvirInspectionCombiner {
    fun combine(customerResource: RepoResource<*>, dvirResource: RepoResource<*>): RepoResource<DvirChecksProvider.DvirData> {
        return if (customerResource.isSuccess && dvirResource.isSuccess) {
            // Keeps only DVIRs with at least one customer inspection point, so a null or empty
            // list drops the entry.
            val dvirs = (dvirResource.data as List<CustomerDVIR>).filter {
                it.customerInspectionPoints?.isNotEmpty() == true
            }
            val customerPoints = customerResource.data as List<DriverDVIR>
            RepoResource(
                DvirChecksProvider.DvirData(dvirs, customerPoints)
            )
        } else {
            val error = customerResource.error ?: dvirResource.error
            RepoResource(null, error)
        }
    }
}

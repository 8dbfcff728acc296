/*
 * Turns each incoming resource into the customer's enableDVIRs flag, sending null downstream when
 * the resource carries no customer data.
 */
package app.managers

import app.repo.RepoResource
import com.talsatro.base.api.models.Customer
import kotlinx.coroutines.flow.FlowCollector

class DvirEnabledCollector(val downstream: FlowCollector<Boolean?>) : FlowCollector<RepoResource<*>> {
    override suspend fun emit(value: RepoResource<*>) {
        val customer = value.data as Customer?
        val result = customer?.enableDVIRs
        downstream.emit(result)
    }
}

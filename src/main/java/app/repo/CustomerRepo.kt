/*
 * Serves the single customer record: it reads it from the local DAO, fetches it from the API using
 * the customer id held on the driver record, and stores it through the DAO. Every customer it
 * returns, from a refresh or the database flow, gets a CustomerPreferences built from the
 * preference DAO's stored list. These overrides are the hooks of DatabaseRepo.
 */
package app.repo

import app.api.ApiResponse
import app.api2.apiCall
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.CustomerDao
import com.talsatro.base.api.models.preferences.CustomerPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject

class CustomerRepo : DatabaseRepo<Customer>() {
    private val customerDao: CustomerDao by inject()
    private val driverRepository: DriverRepo by inject()
    private val preferencesRepo: CustomerPreferenceRepo by inject()
    override suspend fun loadLocal(): Customer? = customerDao.getCustomer()
    override suspend fun performApiCall(): ApiResponse<Customer> {
        // The customer id comes from the driver record.
        val driver = driverRepository.fetchFirst()
        val resp = apiCall {
            api.getCustomer(driver.data.customer)
        }
        // Success is true only when data is present, so a response with no body and no error still
        // counts as a failure.
        return ApiResponse(resp.data, resp.data != null, resp.error)
    }

    override suspend fun refresh(): RepoResource<Customer> {
        val cached = refreshCache()
        // A missing customer returns the cached resource unchanged and skips loading preferences.
        val customer = cached.data ?: return cached
        // Only the first emission of the preference listener is used, and the !! throws if its
        // data is null.
        val prefs = ListenToDbFlow(preferencesRepo.preferenceDao.listenToAll()).first().data!!
        customer.preferences = CustomerPreferences(customer, prefs)
        return cached
    }

    override suspend fun persist(customer: Customer) {
        customerDao.insert(customer)
    }

    override fun dbFlow(): Flow<RepoResource<Customer>> {
        // combine emits again whenever either the customer or the preference list changes, and
        // pairs each with the other's latest value.
        return customerDao.listenToCustomer().combine(ListenToDbFlow(preferencesRepo.preferenceDao.listenToAll())) { customer, prefs ->
            customer?.let {
                customer.preferences = CustomerPreferences(customer, prefs.data!!)
            }
            // A null customer still emits a resource, with null data.
            RepoResource<Customer>(customer)
        }
    }

    /** The customer id: the stored customer's, else the one a refresh brings; null without either. */
    suspend fun fetchCustomerId(): Int? = (loadLocal() ?: refresh().data)?.id
}

/*
 * Loads the current driver's worked shifts for the customer through MemoryRepo's performApiCall
 * hook. A missing driver id or customer id returns a failed response without making a request. An
 * API failure keeps its own error, or becomes NotFoundError if it has none.
 */
package app.repo

import app.api.ApiResponse
import app.api.NoCustomerIdError
import app.api.NoDriverIdError
import app.api.NotFoundError
import app.api2.apiCall
import app.support2.isUnset
import java.time.OffsetDateTime
import org.koin.core.component.inject

class PreviousWorkedShiftsRepo : MemoryRepo<Collection<*>>() {
    /**
     * Read on each call as startAfter, so it must be set before a load to take effect.
     */
    var since: OffsetDateTime? = null

    private val customerRepo: CustomerRepo by inject()

    override suspend fun performApiCall(): ApiResponse<Collection<*>> {
        val driverId = repoContext.driverId
        if (isUnset(driverId)) {
            return ApiResponse(isSuccessful = false, error = NoDriverIdError())
        }
        val customerId = customerRepo.getCustomerId()
            ?: return ApiResponse(isSuccessful = false, error = NoCustomerIdError())
        val response = apiCall {
            // Requests at most 50 results per call and passes no cursor.
            api.getWorkedShifts(customerId = customerId, driverId = driverId, pageSize = 50, startAfter = since)
        }
        return if (response.isSuccessful) {
            // An absent or empty result list is reported as a successful empty list
            ApiResponse(response.data?.results?.takeIf { it.isNotEmpty() } ?: emptyList<Any>(), true)
        } else {
            ApiResponse(isSuccessful = false, error = response.error ?: NotFoundError())
        }
    }
}

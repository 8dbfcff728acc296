/*
 * Keeps the driver's worked shifts in a local table and fetches them from the API through the
 * DatabaseRepo base. A fetch needs a driver id from repoContext and a customer id from
 * CustomerRepo, and keeps at most the first result. Start, end and update go straight to the API
 * and call refreshCache on success.
 */
package app.repo

import app.api.ApiResponse
import app.api.NoCustomerIdError
import app.api.NoDriverIdError
import app.api.NotFoundError
import app.api2.apiCall
import app.support2.isUnset
import com.talsatro.base.api.models.workedshifts.WorkedShift
import com.talsatro.base.api.models.workedshifts.WorkedShiftEnd
import com.talsatro.base.api.models.workedshifts.WorkedShiftStart
import com.talsatro.base.api.models.workedshifts.WorkedShiftUpdate
import com.talsatro.base.api.models.workedshifts.WorkedShiftsDao
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class WorkedShiftsRepo : DatabaseRepo<List<WorkedShift>>() {

    val daoLazy: Lazy<WorkedShiftsDao> = inject()
    val cacheLazy: Lazy<CustomerRepo> = inject()

    fun dao() = daoLazy.value

    /**
     * Deleting before inserting makes the table hold exactly the latest list, so rows missing from
     * it are dropped.
     */
    override suspend fun persist(data: List<WorkedShift>) {
        dao().deleteAll()
        dao().insert(data)
    }

    override suspend fun loadLocal() = dao().getWorkedShifts()

    override suspend fun performApiCall(): ApiResponse<List<WorkedShift>> {
        // The driver id is checked before the customer id, so when both are missing the result is
        // NoDriverIdError.
        if (isUnset(repoContext.driverId)) return ApiResponse(isSuccessful = false, error = NoDriverIdError())
        val customerId = cacheLazy.value.getCustomerId()
            ?: return ApiResponse(isSuccessful = false, error = NoCustomerIdError())
        val response = apiCall { api.getWorkedShifts(customerId, repoContext.driverId) }
        if (response.isSuccessful) {
            val results = response.data?.results
            if (!results.isNullOrEmpty()) {
                // Only the first result is kept, so a response with three shifts becomes a
                // one-element list.
                return ApiResponse(data = listOf(results.first()), isSuccessful = true)
            }
            // No results still counts as success, with an empty list rather than an error.
            return ApiResponse(data = emptyList(), isSuccessful = true)
        }
        // A failed call without an error of its own is reported as not found
        return ApiResponse(isSuccessful = false, error = response.error ?: NotFoundError())
    }

    override fun dbFlow() = dao().listenToWorkedShift().map { RepoResource(data = it) }

    /**
     * Both flows read the same DAO stream; this one wraps it in WorkedShiftsFlow instead of
     * mapping each emission to RepoResource.
     */
    override suspend fun dbFlowNow() = WorkedShiftsFlow(dao().listenToWorkedShift())

    suspend fun findLastOpenWorkedShift() = dao().getLastOpenWorkedShift()

    suspend fun startWorkedShift(data: WorkedShiftStart): ApiResponse<WorkedShift> {
        val response = apiCall { api.startWorkedShift(data) }
        if (response.isSuccessful) refreshCache()
        return response
    }

    suspend fun endWorkedShift(
        id: Long,
        data: WorkedShiftEnd
    ): ApiResponse<WorkedShift> {
        val response = apiCall { api.endWorkedShift(id, data) }
        if (response.isSuccessful) refreshCache()
        return response
    }

    suspend fun updateWorkedShift(
        id: Long,
        data: WorkedShiftUpdate
    ): ApiResponse<WorkedShift> {
        val response = apiCall { api.updateWorkedShift(id, data) }
        // A failed response is returned unchanged and leaves the cache as it was.
        if (response.isSuccessful) refreshCache()
        return response
    }
}

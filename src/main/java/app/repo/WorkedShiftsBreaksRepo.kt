/*
 * Keeps a local database copy of worked shift breaks and refreshes it from the server through the
 * DatabaseRepo hooks. The remote load needs a customer id and the first stored worked shift. That
 * shift's start is passed to the request for the current driver, and if either is missing the load
 * returns an unsuccessful response. A successful load replaces the whole stored table, which
 * observers follow through DAO flows.
 */
package app.repo

import app.api.ApiResponse
import app.api.NoCustomerIdError
import app.api.NotFoundError
import app.api2.apiCall
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreakCreate
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksListResponse
import com.talsatro.base.api.models.workedshifts.WorkedShiftsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

/**
 * Fetch, create or delete worked shift breaks
 */
class WorkedShiftBreaksRepo : DatabaseRepo<List<WorkedShiftBreak>>() {
    /**
     * The DAO is injected lazily and resolved on first access through the breaksDao getter.
     */
    private val breaksDaoProvider: Lazy<WorkedShiftBreaksDao> = inject()
    val breaksDao: WorkedShiftBreaksDao get() = breaksDaoProvider.value
    /**
     * Provides the customer id for performApiCall and is resolved only when first used.
     */
    private val preferenceDaoProvider: Lazy<CustomerRepo> = inject()
    private val shiftsDaoProvider: Lazy<WorkedShiftsDao> = inject()

    override suspend fun loadLocal(): List<WorkedShiftBreak> =
        breaksDao.getWorkedShiftBreaks()

    override suspend fun performApiCall(): ApiResponse<List<WorkedShiftBreak>> {
        val customerId = preferenceDaoProvider.value.getCustomerId()
            ?: return ApiResponse(isSuccessful = false, error = NoCustomerIdError())
        // Fetch start of the first worked shift
        val local = shiftsDaoProvider.value.getWorkedShifts().firstOrNull()
            ?: return ApiResponse(isSuccessful = false, error = NotFoundError())
        // Request worked shift breaks for driver
        val result: ApiResponse<WorkedShiftBreaksListResponse>
            = apiCall { api.getWorkedShiftBreaks(customerId, repoContext.driverId, local.start, null) }
        return when {
            // Unwraps the break list from the list response envelope.
            result.isSuccessful -> ApiResponse(result.data!!.results, true)
            else -> ApiResponse(isSuccessful = false, error = result.error ?: NotFoundError())
        }
    }

    override suspend fun persist(list: List<WorkedShiftBreak>) {
        // Clearing before inserting makes the table match the server list, so breaks the server no
        // longer returns are dropped.
        breaksDao.deleteAll()
        breaksDao.insert(list)
    }

    override fun dbFlow(): Flow<RepoResource<List<WorkedShiftBreak>>> =
        breaksDao.listenToWorkedShiftBreaks().map { RepoResource(it) }

    /**
     * Passes the raw DAO flow to WorkedShiftsBreaksFlow without the RepoResource mapping that
     * dbFlow applies.
     */
    override suspend fun dbFlowNow() =
        WorkedShiftsBreaksFlow(breaksDao.listenToWorkedShiftBreaks())

    /**
     * Create a break
     */
    suspend fun createBreak(create: WorkedShiftBreakCreate): ApiResponse<WorkedShiftBreak> =
        apiCall { api.createWorkedShiftBreak(create) }
}

/*
 * Supplies route stats to the paginated repository base. Cached stats are read and written through
 * AlriLioDecimalDao, and fresh stats are fetched with getAlriLioDecimalStats for the customer that
 * CustomerRepo yields. Both dependencies are resolved lazily from Koin on first use. dbFlow turns
 * each list the DAO emits into a PaginatedSuccess response, so observers see stored data as it
 * changes.
 */
package app.announcements

import app.api.ApiResult
import app.api.FailedResult
import app.api.NoCustomerIdError
import app.api.OkResult
import app.api2.format
import app.api2.performCall
import app.repo.CustomerRepo
import app.repo.collectAll
import com.talsatro.base.api.models.AlriLioDecimalDao
import com.talsatro.base.api.models.AlriLioDecimalStat
import com.talsatro.base.api.models.AlriLioDecimalStatResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.get
import java.time.ZonedDateTime

class RouteStatsRepo : PaginatedApiRepository<AlriLioDecimalStatResponse>() {
    /**
     * Koin is only consulted when the value is first read, not when the repository is built.
     */
    private val alriLioDecimalDaoLazy = lazy {
        get<AlriLioDecimalDao>()
    }
    private val customerDaoLazy = lazy {
        get<CustomerRepo>()
    }
    /**
     * Builds a response from the stats currently stored, with no network call.
     */
    override suspend fun checkCache(): AlriLioDecimalStatResponse {
        return AlriLioDecimalStatResponse(alriLioDecimalDaoLazy.value.getStats())
    }

    override suspend fun performApiCall(): ApiResult<AlriLioDecimalStatResponse> {
        // If no customer data is available, the call stops here with NoCustomerIdError and no
        // request is sent.
        val customer = customerDaoLazy.value.collectAll().data
            ?: return FailedResult(NoCustomerIdError())
        val customerId = customer.id

        val item = performCall {
            // Computed on each call in the system default time zone, as four-digit year, month and
            // day joined by dashes.
            val today = ZonedDateTime.now().format("yyyy-MM-dd")
            // cacheKey from the base class is passed as the cursor.
            apiService.getAlriLioDecimalStats(
                customerId = customerId,
                today = today,
                cursor = cacheKey,
            )
        }
        // Copies the value or error into a new result of this method's declared type.
        return when (item) {
            is OkResult -> OkResult(item.value)
            is FailedResult -> FailedResult(item.error)
        }
    }

    override suspend fun saveToCache(response: AlriLioDecimalStatResponse) {
        // Only the results list of the response is written through the DAO.
        alriLioDecimalDaoLazy.value.insert(response.results)
    }

    override fun dbFlow(): Flow<PaginatedSuccess<AlriLioDecimalStatResponse>> {
        return RouteStatsDbFlow( alriLioDecimalDaoLazy.value.listenToStats())
    }

    // Wraps each list of stored stats into a cached response.
    class RouteStatsDbFlow(private val flow: Flow<List<AlriLioDecimalStat>>) : Flow<PaginatedSuccess<AlriLioDecimalStatResponse>> {
        /**
         * Each collection subscribes to the DAO flow again and wraps every list it emits.
         */
        override suspend fun collect(collector: FlowCollector<PaginatedSuccess<AlriLioDecimalStatResponse>>) {
            flow.collect(DbFlowMapCollector(collector))
        }
        class DbFlowMapCollector(private val collector: FlowCollector<PaginatedSuccess<AlriLioDecimalStatResponse>>) : FlowCollector<List<AlriLioDecimalStat>> {
            override suspend fun emit(value: List<AlriLioDecimalStat>) {
                collector.emit(PaginatedSuccess(AlriLioDecimalStatResponse(value)))
            }
        }
    }
}

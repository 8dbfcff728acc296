/*
 * Backs the paginated driver repository with local storage and the API. The cached response holds
 * every driver the DAO returns, and a network fetch goes through performCall with the inherited
 * cacheKey. Fetched results are inserted through the DAO, and the live stream wraps each DAO
 * emission as a successful page.
 */
package app.announcements

import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.DriverDao
import com.talsatro.base.api.models.DriversResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.api.ApiResult
import app.api2.performCall
import org.koin.core.component.inject

internal class AllDriversRepo : PaginatedApiRepository<DriversResponse>() {
    private val driverDao: DriverDao by inject()

    override suspend fun checkCache(): DriversResponse {
        return DriversResponse(results = driverDao.getAllDrivers())
    }

    override suspend fun performApiCall(): ApiResult<DriversResponse> = performCall {
        // apiService and cacheKey are inherited from PaginatedApiRepository; performCall wraps
        // this call's outcome as an ApiResult.
        apiService.getAllDrivers(cacheKey)
    }

    override suspend fun saveToCache(result: DriversResponse) {
        driverDao.insert(result.results)
    }

    override fun dbFlow(): Flow<PaginatedResult<DriversResponse>> {
        val dbFlow = driverDao.listenToAllDriverS()
        return DriversFlow(flow = dbFlow)
    }

    // Wraps each list of stored drivers in a successful result.
    class DriversFlow(private val flow: Flow<List<Driver>>) : Flow<PaginatedResult<DriversResponse>> {
        override suspend fun collect(collector: FlowCollector<PaginatedResult<DriversResponse>>) {
            // Each list from the DAO flow is wrapped as a PaginatedSuccess, so this adapter never
            // emits a failure.
            flow.collect(DriversFlowCollector(collector))
        }

        private class DriversFlowCollector(private val collector: FlowCollector<PaginatedResult<DriversResponse>>) : FlowCollector<List<Driver>> {
            override suspend fun emit(value: List<Driver>) {
                collector.emit(PaginatedSuccess(DriversResponse(results = value)))
            }
        }
    }
}

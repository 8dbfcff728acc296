/*
 * Loads today's active routes from the API, fills each one with its route name and driver, and
 * keeps the list in a local table through the DAO. performApiCall fetches the routes, refreshes
 * the route cache and driver repository, and builds id-to-name and id-to-driver maps that it
 * writes onto each route record. checkCache and saveToCache read and write the DAO. dbFlow turns
 * each list the DAO emits into a PaginatedSuccess.
 */
package app.announcements

import com.talsatro.base.api.models.CurrentRoute
import com.talsatro.base.api.models.CurrentRouteDao
import com.talsatro.base.api.models.CurrentRoutesResponse
import com.talsatro.base.api.models.Driver
import app.repo.AvailableRoutesRepo
import app.api.ApiResult
import app.api.FailedResult
import app.api.OkResult
import app.api2.performCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.inject

class CurrentDayRoutesRepo : PaginatedApiRepository<CurrentRoutesResponse>() {

    /**
     * Supplies drivers for the driver field. Koin resolves this lazily on first use, as it does
     * the DAO and route cache below.
     */
    private val driverApi by inject<AllDriversRepo>()

    private val routeDao by inject<CurrentRouteDao>()

    private val routeCache by inject<AvailableRoutesRepo>()

    /**
     * Returns whatever the DAO holds. An empty table gives a response with an empty results list.
     */
    override suspend fun checkCache(): CurrentRoutesResponse {
        val routesFromDb = routeDao.getRoutes()
        return CurrentRoutesResponse(routesFromDb)
    }

    override suspend fun saveToCache(response: CurrentRoutesResponse) {
        routeDao.insert(response.results)
    }

    override suspend fun performApiCall(): ApiResult<CurrentRoutesResponse> {
        val responseResult = performCall {
            apiService.getActiveRoutesToday()
        }

        // return the failed call as it is
        if (responseResult !is OkResult) {
            // Any non-OK result is passed back unchanged, so the route and driver refreshes below
            // never run.
            return responseResult
        }

        // get routes
        val routeIds = responseResult.value.results.map { it.route }.toSet()

        // A failed route refresh aborts the whole call, while a failed driver refresh only leaves
        // drivers unset.
        val routeResult = routeCache.refreshCache()
        val routes = if (routeResult is PaginatedSuccess) {
            val routes = routeResult.data
                .filter { it.id in routeIds }
            routes
        } else {
            // Every non-success is read as FailRepoRes, and its error is passed on as a
            // FailedResult.
            return FailedResult((routeResult as FailRepoRes).error)
        }

        // map route ids to route names
        val routeMap = routes.map { it.id to it.name }.toMap()

        // get drivers
        val driversResult = driverApi.refresh()
        // Driver failure falls back to an empty map, so every route gets a null driver instead of
        // the call failing.
        val drivers = if (driversResult is PaginatedSuccess) {
            driversResult.data.results.map { driver -> driver.driverId to driver }.toMap()
        } else {
            emptyMap<Long, Driver>()
        }

        val allRoutes = responseResult.value.results
            .map {
                // apply changes the response's own route objects in place. An id missing from a
                // map sets that field to null.
                it.apply {
                    driver = drivers[driverId]
                    routeName = routeMap[route]
                }
            }
        val allRoutesResponse = CurrentRoutesResponse(allRoutes)

        return OkResult(allRoutesResponse)
    }

    override fun dbFlow(): Flow<PaginatedSuccess<CurrentRoutesResponse>> {
        return DbRoutesFlow(routeDao.listenToRoutes())
    }

    /**
     * Adapts the DAO's list flow without extra operators, wrapping each emitted list as it passes
     * through.
     */
    private class DbRoutesFlow(private val flow: Flow<List<CurrentRoute>>)
        : Flow<PaginatedSuccess<CurrentRoutesResponse>> {

        override suspend fun collect(collector: FlowCollector<PaginatedSuccess<CurrentRoutesResponse>>) {
            flow.collect(Collector(collector))
        }

        private class Collector(private val collector: FlowCollector<PaginatedSuccess<CurrentRoutesResponse>>)
            : FlowCollector<List<CurrentRoute>> {

            override suspend fun emit(value: List<CurrentRoute>) {
                return collector.emit(PaginatedSuccess(CurrentRoutesResponse(value)))
            }
        }
    }
}

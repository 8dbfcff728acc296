/*
 * Keeps today's active routes and their stops in the local database and exposes them as a flow.
 * fetchResult lists active routes from the API, keeps those dated today, loads each route's
 * details and attaches stop windows by stop id. saveToCache writes each route in its own
 * transaction. dbFlow turns the DAO's live query into success or failure results, and fetchFromApi
 * reads the stored routes back from the DAO.
 */
package app.announcements

import app.api2.apiCall
import app.api2.performCall
import app.manager.TimeUtilsKt
import app.api.ApiResult
import app.api.FailedResult
import app.api.OkResult
import app.api.WrappedUnknownError
import androidx.room.withTransaction
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.AlriLioAndStopsDao
import com.talsatro.base.api.models.AlriLioDao
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopWindow
import com.talsatro.base.api.models.StopsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import androidx.room.RoomDatabase

class ActiveRoutesRepo : DatabaseRepository<List<AlriLioAndStops>>() {
    
    public override suspend fun fetchFromApi(): List<AlriLioAndStops> {
        return alriLioAndStopsDaoLazy.value.getAllRoutes()
    }

    override suspend fun saveToCache(result: List<AlriLioAndStops>) {
        result.forEach { route ->
            val stopIds = route.stops.mapTo(LinkedHashSet()) { it.id }
            // stores the route and its stops in one transaction
            stopIdStoreLazy.value.withTransaction {
                alriLioDaoLazy.value.insert(route.alriLio)
                // Deletes stops stored for this route whose ids are absent from the new list
                // before inserting. For example, stored ids {1,2,3} and new ids {1,3} delete stop
                // 2.
                stopsDaoLazy.value.syncGetStopsFromRoute(route.alriLio.alriLioId)
                    .filter { it.id !in stopIds }.forEach { stopsDaoLazy.value.syncDelete(it) }
                stopsDaoLazy.value.insert(route.stops)
            }
        }
    }
    
    override fun dbFlow(): Flow<PaginatedResult<List<AlriLioAndStops>>> {
        return alriLioAndStopsDaoLazy.value.listenToAllRoutes().map { routes ->
            if (routes == null) {
                // A null emission becomes a failure, kept apart from an empty route list.
                FailRepoRes<List<AlriLioAndStops>>(WrappedUnknownError(Exception("Memory repo not loaded yet")))
            } else {
                PaginatedSuccess(routes.filterNotNull())
            }
        }
    }
    
    override suspend fun fetchResult(): ApiResult<List<AlriLioAndStops>> {
        
        val response = performCall {
            apiService.getActiveRoutesToday()
        }
        if (response !is OkResult) {
            // Any result that is not OkResult is cast to FailedResult, and its error is rewrapped
            // to match this return type.
            return FailedResult((response as FailedResult).error)
        }
        val result = mutableListOf<AlriLioAndStops>()
        // Routes with no day are skipped, as are those dated other than today's current date.
        response.value.results.forEach { route ->
            val day = route.day ?: return@forEach
            // only show routes that are active today
            if (day.isEqual(todayProviderLazy.value.currentDate()).not()) return@forEach
            val routeResponse = performCall {
                apiService.getAlriLio(route.id)
            }
            // routes whose details fail to load are skipped
            if (routeResponse is OkResult) {
                val alriLio = routeResponse.value
                // If the window call fails, the map is empty and every stop gets a null window.
                // When stop ids repeat, toMap keeps the last window.
                val windows = 
                    apiCall {apiService.getStopWindows(route.id) }
                        .data
                        ?.results?.mapNotNull { it: StopWindow -> it.stopId to it }?.toMap() ?: emptyMap()
                val stops = alriLio.stops.map { it: Stop ->
                    it.copy(
                        stopWindow = windows.get(it.id)
                    )
                }
                result.add(
                    AlriLioAndStops(
                        alriLio,
                        stops = stops
                    )
                )
            }
        }
        
        // Returns success even when every detail call failed, in which case the list is empty.
        return OkResult(result)
    }
    
    val alriLioAndStopsDaoLazy: Lazy<AlriLioAndStopsDao> = inject()
    val alriLioDaoLazy: Lazy<AlriLioDao> = inject()
    val stopsDaoLazy: Lazy<StopsDao> = inject()
    val stopIdStoreLazy: Lazy<RoomDatabase> = inject()
    
    private val todayProviderLazy: Lazy<TimeUtilsKt> = inject()
    
}

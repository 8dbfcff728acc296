package app.announcements

import app.api2.apiCall
import app.api2.apiService
import app.manager.TimeUtils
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
import results.ApiFailure
import results.ApiResult
import results.ApiSuccess
import results.ExceptionError

class ActiveRoutesRepo : CachedRepository2<List<AlriLioAndStops>>() {
    
    public override suspend fun fetchFromApi(): List<AlriLioAndStops> {
        // Reads the routes already stored through the DAO.
        return alriLioAndStopsDaoLazy.value.getAllRoutes()
    }

    override suspend fun syncStopIds(result: List<AlriLioAndStops>) {
        // Each route gets its own transaction, so a failure on one route leaves earlier routes
        // stored. The set keeps stop order and drops duplicate ids.
        result.forEach { route ->
            val stopIds = route.stops.mapTo(LinkedHashSet()) { it.id }
            // stores the route and its stops in one transaction
            stopIdStoreLazy.value.o {
                alriLioDaoLazy.value.insert(route.alriLio)
                stopsDaoLazy.value.replaceStops(route.alriLio.id, stopIds, route.stops)
            }
        }
    }
    
    override fun dbFlow(): Flow<RepoResult<List<AlriLioAndStops>>> {
        return alriLioAndStopsDaoLazy.value.listenToAllRoutes().map { routes ->
            if (routes == null) {
                // A null from the DAO means nothing is loaded yet. It becomes an error so it is
                // not confused with a loaded empty list.
                RepoError(ExceptionError(Exception("Memory repo not loaded yet")))
            } else {
                RepoData(routes)
            }
        }
    }
    
    override suspend fun fetchResult(): ApiResult<List<AlriLioAndStops>> {
        
        val response = apiService {
            api.getActiveRoutesToday()
        }
        if (response !is ApiSuccess) {
            // Any non-success result is treated as an ApiFailure, and its error is passed on
            // unchanged instead of returning partial data.
            return ApiFailure((response as ApiFailure).error)
        }
        val result = mutableListOf<AlriLioAndStops>()
        response.value.results.forEach { route ->
            val day = route.day ?: return@forEach
            // only show routes that are active today
            if (day.isEqual(todayProviderLazy.value.currentDate()).not()) return@forEach
            val routeResponse = apiService {
                api.getAlriLio(route.id)
            }
            // routes whose details fail to load are skipped
            if (routeResponse is ApiSuccess) {
                val alriLio = routeResponse.value
                // If the stop-window call fails, the map is empty and every stop keeps a null
                // window. If two windows share a stopId, the later one wins.
                val windows = 
                    apiCall {api.getStopWindows(route.id) }
                        .data
                        ?.results?.mapNotNull { it: StopWindow -> it.stopId to it }?.toMap() ?: emptyMap()
                val stops = alriLio.stops.map { it: Stop ->
                    it.copy(
                        window = windows.get(it.id)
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
        
        // This is still a success when every route was skipped, giving an empty list.
        return ApiSuccess(result)
    }
    
    val alriLioAndStopsDaoLazy: Lazy<AlriLioAndStopsDao> = inject()
    val alriLioDaoLazy: Lazy<AlriLioDao> = inject()
    val stopsDaoLazy: Lazy<StopsDao> = inject()
    val stopIdStoreLazy: Lazy<RoomDatabase> = inject()
    
    private val todayProviderLazy: Lazy<TimeUtils> = inject()
    
}

/*
 * Loads one route's record and its stops from the remote service, attaches each stop's window, and
 * stores the pair locally. fetchResult builds the combined value, saveToCache writes it through
 * StopsSyncTask in one database transaction, and fetchFromApi and dbFlow read the stored copy for
 * routeId.
 */
package app.announcements

import androidx.room.RoomDatabase
import app.api.ApiResult
import app.api.FailedResult
import app.api.NoRouteError
import app.api.OkResult
import app.api2.apiCall
import app.api2.performCall
import app.support2.isUnset
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.AlriLioAndStopsDao
import com.talsatro.base.api.models.AlriLioDao
import com.talsatro.base.api.models.StopWindow
import com.talsatro.base.api.models.StopsDao
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class AlriLioRepository(val routeId: Long) : DatabaseRepository<AlriLioAndStops>() {
    private val alriLioAndStopsDao: AlriLioAndStopsDao by inject()

    val alriLioDao: AlriLioDao by inject()

    val stopsDao: StopsDao by inject()

    private val taskExecutor: RoomDatabase by inject()

    /**
     * Reads the stored route and stops from the local DAO, not from the network.
     */
    override suspend fun fetchFromApi(): AlriLioAndStops? {
        return alriLioAndStopsDao.getRoute(routeId)
    }

    override suspend fun fetchResult(): ApiResult<AlriLioAndStops> {
        if (isUnset(routeId)) {
            return FailedResult(NoRouteError())
        }
        val alriLioResult = performCall {
            apiService.getAlriLio(routeId)
        }

        // Any result that is not OK is cast to FailedResult, and its error is passed on unchanged.
        if (alriLioResult !is OkResult) {
            return FailedResult((alriLioResult as FailedResult).error)
        }

        val alriLio = alriLioResult.value

        val stopsPageDefault = apiCall {
            apiService.getStopWindows(routeId)
        }

        // Stops without a matching window get none.
        val stopWindowsByStopId: MutableMap<Long?, StopWindow?> = mutableMapOf()
        // With no data or no results the map stays empty. If two windows share a stopId, the later
        // one wins.
        stopsPageDefault.data?.results?.forEach { stopWindow ->
            stopWindowsByStopId[stopWindow.stopId] = stopWindow
        }

        val stopsWithStopWindows = alriLio.stops.map { stop ->
            stop.copy(
                stopWindow = stopWindowsByStopId[stop.id]
            )
        }

        return OkResult(AlriLioAndStops(alriLio, stopsWithStopWindows))
    }

    override suspend fun saveToCache(alriLioAndStops: AlriLioAndStops) {

        // For example, stops with ids 4, 7, 4 give the set {4, 7}, and StopsSyncTask deletes
        // stored stops of the route whose ids are outside it.
        val stopIds = LinkedHashSet<Long>()
        alriLioAndStops.stops.forEach { stop -> stopIds.add(stop.id) }

        // The delete and both inserts run in one transaction, so a failure in any step rolls back
        // all of them.
        taskExecutor.runInTransaction(
            StopsSyncTask(
                this,
                alriLioAndStops,
                stopIds
            )
        )
    }

    override fun dbFlow(): Flow<PaginatedResult<AlriLioAndStops>> {
        return RepoResFlowAdapter(alriLioAndStopsDao.listenToRoute(routeId))
    }
}

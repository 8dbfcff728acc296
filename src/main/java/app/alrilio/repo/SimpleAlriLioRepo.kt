package app.alrilio.repo

import app.api.ApiResponse
import app.api.NoRouteError
import app.api2.apiCall
import app.repo.DatabaseRepo
import app.repo.RepoResource
import app.repo.UserRepository
import androidx.room.withTransaction
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.AutoDeliveredStopDao
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.AlriLioAndStopsDao
import com.talsatro.base.api.models.AlriLioDao
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.component.inject

open class SimpleAlriLioRepo(val routeId: Long): DatabaseRepo<AlriLioAndStops>() {
	private val alriLioAndStopsDao by inject<AlriLioAndStopsDao>()
	val alriLioDao by inject<AlriLioDao>()
	val stopsDao by inject<StopsDao>()
	val autoDeliveredStopDao by inject<AutoDeliveredStopDao>()
	private val database by inject<TalsaTroApiDatabase>()
	private val userRepository by inject<UserRepository>()
	/** The signed-in driver, whose auto-delivered stops this route day keeps. */
	val driverId: Long
		get() = userRepository.driverId

	final override suspend fun loadLocal(): AlriLioAndStops? {
		return alriLioAndStopsDao.getRoute(routeId)
	}

	override suspend fun performApiCall(): ApiResponse<AlriLioAndStops> {
		// Routes with such an id cannot be fetched from the API
		if (routeId < 0) {
			return ApiResponse(null, false, NoRouteError())
		}

		// Perform the API calls
		val dayResponse = apiCall(2) { api.getAlriLio(routeId) }
		// If the route day request fails, its error is returned as is and the stop windows are
		// never requested.
		val day = dayResponse.data ?: return ApiResponse(null, false, dayResponse.error)
		val windowResponse = apiCall { api.getStopWindows(routeId) }

		// Put together the windows by stop id
		val windows = windowResponse.data?.results?.associateBy { it.stopId } ?: mapOf()

		// Now copy the windows over to the stops
		val updatedStops = day.stops.map { stop ->
			val window = windows[stop.id]
			// Stops with no matching window get a null stopWindow, replacing whatever they
			// carried.
			stop.copy(stopWindow = window)
		}

		// Merge it all back together
		val result = ApiResponse(AlriLioAndStops(day, updatedStops), true, dayResponse.error)
		return result
	}

	final override suspend fun persist(stops: AlriLioAndStops) {
		// Ids of the stops that belong to this route
		val validStopIds = stops.stops.map { it.id }.toSet()
		// Runs as one database transaction, so a failure partway through doesn't leave a partly
		// written route.
		database.withTransaction {
			alriLioDao.insert(stops.alriLio)
			// Stops that left the route are removed before the current ones are written
			stopsDao.delete(stopsDao.getStopsFromRoute(routeId).filter { it.id !in validStopIds })
			stopsDao.insert(stops.stops)
		}
	}

	/**
	 * transformLatest cancels the auto-delivered listener each time the route emits, so stops are
	 * never paired with an older route value.
	 */
	final override fun dbFlow(): Flow<RepoResource<AlriLioAndStops>> {
		// Combine every route update with the latest auto-delivered stops
		return alriLioAndStopsDao.listenToRoute(routeId).transformLatest { stops ->
			autoDeliveredStopDao.listenToAutoDeliveredStops(userRepository.driverId, routeId).collect(RouteStopsCollector(this, stops))
		}
	}

	suspend fun loadStop(stopId: Long): Stop? {
		val stop = stopsDao.getStop(stopId) ?: return null
		val autoDelivered = autoDeliveredStopDao.getAutoDeliveredStop(stop.id, userRepository.driverId, routeId)
		// With no auto-delivered record for this user and route, autoDelivered becomes null.
		return stop.copy(autoDelivered = autoDelivered?.autoDelivered)
	}
}

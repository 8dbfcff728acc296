package app.repo

import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.DriverDao
import com.talsatro.base.api.models.messaging.MessageUser
import com.talsatro.base.api.models.messaging.toMessageUser
import app.api.FailedResult
import app.api.NoDriverIdError
import app.api.OkResult
import app.api2.performCall
import app.support2.isUnset
import app.announcements.DatabaseRepository
import app.announcements.RepoResFlowAdapter
import org.koin.core.component.inject

/**
 * Handles each caching and api call to retrieve and store the information about
 * the currently logged in driver
 * (handles all of the cache and api communication)
 */
class DriverRepo : DatabaseRepository<Driver>() {

    val driverDao: DriverDao by inject()

    // region loading data

    override suspend fun fetchFromApi() = driverDao.getDriverFromId(storage.driverId)

    /**
     * Without a driver id the request is never sent; callers get a NoDriverIdError failure
     * instead.
     */
    override suspend fun fetchResult() = when {
        isUnset(storage.driverId) -> FailedResult(NoDriverIdError())
        else -> performCall { apiService.getDriver(storage.driverId) }
    }

    override suspend fun saveToCache(driver: Driver) {

        driverDao.insert(driver)

    }

    /**
     * The driver id is read once when this is called, so the flow keeps following that id even if
     * storage changes later.
     */
    override fun dbFlow() = RepoResFlowAdapter(
        driverDao.listenToDriverFromId(storage.driverId)
    )

    // endregion

    // region messaging related calls

    // Get message user instance
    suspend fun getMessageUser(driverId: Long): MessageUser? {
        val result = performCall {
            apiService.getUser(driverId)
        }
        // Any non-OK result returns null; an empty results list makes first() throw
        // NoSuchElementException.
        return if (result is OkResult) {
            result.value.results.first().toMessageUser()
        } else null
    }

    // endregion

    // region calls and listening methods

    /**
     * Retrieves the id of the current route for the driver currently logged in, or -1 if there is none
     */
    suspend fun getAlriLioId() = driverDao.getDriverFromId(storage.driverId)
        ?.currentRoute
        ?.routeId ?: -1L

    /**
     * Fetches the first driver and returns whether or not reordering the route is allowed (defaults to true)
     */
    suspend fun listenToFirstAllowReorder() = fetchFirst()
        .data.allowReorderRoute ?: true

    // endregion

}

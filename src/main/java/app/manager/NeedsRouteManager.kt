/*
 * Follows the stored driver's route id from the driver DAO, builds a route repository for each new
 * id through the subclass's createRoute, and forwards that repository's results to routeFlow.
 * start must run before route, fetchRoute or routeFlow carry data. stop cancels the collection,
 * drops the repository and clears routeFlow's replay cache. An id of -1 emits one NoRouteError
 * resource instead of building a repository.
 */
package app.manager

import app.api.NoRouteError
import app.api2.ChannelFlow
import app.repo.DatabaseRepo
import app.repo.DriverRepo
import app.repo.RepoResource
import app.repo.RouteIdFlow
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Base manager that rebuilds its route repository whenever the driver's
// route id changes and republishes the repository's data on routeFlow.
abstract class NeedsRouteManager<T : Any, K : DatabaseRepo<T>> : KoinComponent {

    /**
     * Not cleared when the id becomes -1, so it can still hold the previous route's repository.
     */
    var route: K? = null
        private set
    private var job: Job? = null
    protected val config: CoroutineConfig by inject()
    private val repository: DriverRepo by inject()

    open fun onReady() { }

    abstract fun createRoute(routeId: Long): K

    /**
     * Returns null while no repository exists, for example before start or after stop.
     */
    suspend fun fetchRoute(): RepoResource<T>? {
        return route?.refresh()
    }

    val routeFlow: MutableSharedFlow<RepoResource<T>> = ChannelFlow.create()

    open fun start() {
        // Cancelling first stops a second start call from leaving two collectors emitting into
        // routeFlow.
        job?.cancel()
        job = config.applicationLaunchOnIO {
            RouteIdFlow(repository.driverDao.listenToDriverFromId(repository.storage.driverId))
                .distinctUntilChanged()
                .flatMapLatest {
                    timber.log.Timber.d("New route id: $it")
                    onReady()
                    // -1 means the driver has no route assigned
                    if (it == -1L) flowOf(
                        RepoResource<T>(
                            error = NoRouteError()
                        )
                    ) else {
                        // createRoute runs on the main dispatcher, while the collection itself
                        // runs on the IO launch.
                        route = withContext(Dispatchers.Main) {
                            createRoute(it)
                        }
                        route!!.legacyFetch()
                    }
                }.collect { routeFlow.emit(it) }
        }
    }

    open fun stop() {
        timber.log.Timber.d("Stop")
        job?.cancel()
        job = null
        route = null
        // Later subscribers then get no replayed resource from the stopped route.
        routeFlow.resetReplayCache()
    }
}

package com.talsatro.base.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.DriverDao
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.repo.UserRepository
import app.support3.EventBus

/**
 * A base worker class for use in all the sync workers that occur on a route.
 */
abstract class AbsRouteWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    /**
     * subclasses implement the work that happens in doWork()
     */
    abstract suspend fun syncRoute(driverId: Long, alriLioId: Long?): Result

    /**
     * Runs on the configured IO dispatcher. The signed-in driver, whose id the queues are stored
     * under, is read once per run, and a null alriLioId is passed through for subclasses to handle.
     */
    override suspend fun doWork(): Result = withContext(coroutineConfig.value.ioDispatcher) {
        val driver = driverDao.value.getDriverFromId(userPrefs.value.driverId)
        syncRoute(userPrefs.value.driverId, driver?.currentRoute?.routeId)
    }

    /**
     * Koin resolves these Lazy injections on first .value inside doWork, not when the worker is
     * constructed.
     */
    protected val eventBus: Lazy<EventBus> = inject()
    protected val driverDao: Lazy<DriverDao> = inject()
    protected val apiService: Lazy<TalsaTroApiService> = inject()
    protected val coroutineConfig: Lazy<CoroutineConfig> = inject()
    protected val userPrefs: Lazy<UserRepository> = inject()
}

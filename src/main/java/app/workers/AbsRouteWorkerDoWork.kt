/*
 * Runs a route sync on the IO dispatcher: it loads the driver from the worker's DAO and passes the
 * driver id and the current route id, which may be null, to syncRoute.
 */
package app.workers

import androidx.work.ListenableWorker
import com.talsatro.base.workers.AbsRouteWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger2

suspend fun doWork(worker: AbsRouteWorker): ListenableWorker.Result {
    return withContext(Dispatchers.IO) {
        val driver = worker.driverDao.value.getDriver()
            ?: run {
                Logger2.log("Cannot sync, no driver in DAO")

                // Failure tells WorkManager not to retry.
                return@withContext ListenableWorker.Result.Failure()
            }


        return@withContext worker.syncRoute(driver.driverId, driver.currentRoute?.routeId)
    }
}

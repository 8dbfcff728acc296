/*
 * Starts ten startup jobs at once in one coroutine scope, taking most dependencies from the
 * manager's lazy properties and two from Koin, then suspends until every job ends.
 */
package app.managers

import local.DriverDVIRLocalSource
import app.repo.AvailableRoutesRepo
import app.repo.CachedRepo.Companion.refreshCache
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.get

/**
 * Runs the startup tasks concurrently and waits for all of them to finish.
 */
class StartupTasksCoroutine(
    private val manager: StartupManager
) {

    /**
     * Under coroutineScope, a failure in any job cancels the others and is rethrown here.
     */
    suspend fun performStartupTasks() = coroutineScope {
        // The results are discarded, and list order does not set the order the jobs run in.
        listOf(
            async { manager.configLoader.value.configureDarkMode() },
            async { manager.tokenStore.value.emitConfigsData() },
            async { manager.authRepository.value.refresh() },
            async { manager.driverStore.value.refreshCache() },
            async { manager.customerStore.value.refreshCache() },
            async { manager.shiftStore.value.refreshCache() },
            async { manager.get<AvailableRoutesRepo>().refreshCache() },
            async { manager.cacheStore.value.refreshCache() },
            async { StartupManager.loadWorkedShift(manager) },
            async { manager.get<DriverDVIRLocalSource>().syncAll() }
        ).awaitAll()
    }
}

/*
 * Runs three startup tasks concurrently, namely dark-mode setup, waiting for the first preference
 * emission from the database, and a local load, and returns only after all of them finish.
 */
package app.managers

import kotlinx.coroutines.flow.first
import app.manager.DarkModeManager
import app.repo.CustomerPreferenceRepo
import app.repo.ListenToDbFlow
import local.DriverDVIRLocalSource
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.get

suspend fun AdminStartupManager.AdminStartupCoroutine() {
    // If any child fails, coroutineScope cancels the other children and rethrows to the caller.
    coroutineScope {
        val jobs = listOf(
            launch {
                darkModeManager.configureDarkMode()
            },
            launch {
                // first() suspends until the flow emits once, then cancels collection, so this job
                // ends after the first emission.
                ListenToDbFlow(get<CustomerPreferenceRepo>().preferenceDao.listenToAll()).first()
            },
            launch {
                get<DriverDVIRLocalSource>().load()
            }
        )
        jobs.joinAll()
    }
}

package app.managers

import app.flow.awaitFirstValue
import app.manager.DarkModeManager
import app.repo.CustomerPreferenceRepo
import app.repo.ListenToDbFlow
import app.source.DriverDVIRLocalSource
import app.util.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.get

suspend fun AdminStartupManagerImpl.AdminStartupCoroutine() {
    // Returns only after all three launches finish; one failing cancels the rest and rethrows.
    coroutineScope {
        // Tasks run concurrently, so none may rely on another's result.
        val jobs = listOf(
            launch {
                darkModeManager.configureDarkMode()
            },
            launch {
                ListenToDbFlow(get<CustomerPreferenceRepo>().preferenceDao.listenToAll()).awaitFirstValue()
            },
            launch {
                get<DriverDVIRLocalSource>().load()
            }
        )
        jobs.awaitAll()
    }
}

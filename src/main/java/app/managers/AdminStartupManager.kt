/*
 * Runs the admin startup sequence and reports its outcome as a StartupResult. toEnum loads
 * drivers, then customers, then starts the preferences store, and stops at the first failure with
 * the matching error result. Only when all three succeed does it mark the admin active in memory
 * and in saved preferences, run AdminStartupCoroutine, start the "admin_session" services and
 * start TimeFormatter. Dependencies are resolved from Koin lazily, on first use.
 */
package app.managers

import app.announcements.FailRepoRes
import app.manager.DarkModeManager
import app.manager.EnumMapper
import app.manager.ManagedService
import app.manager.StartupResult
import app.preferences.PreferencesDataStore
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.UserRepository
import app.support3.TimeFormatter
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import timber.log.Timber

class AdminStartupManager : EnumMapper<StartupResult>, KoinComponent {

    private val sessionManager by inject<PreferencesDataStore>()
    private val adminPreferences by inject<UserRepository>()
    private val driverRepository by inject<DriverRepo>()
    private val customerRepository by inject<CustomerRepo>()
    internal val darkModeManager by inject<DarkModeManager>()

    override suspend fun toEnum(): StartupResult {

        val driverLoadResult = driverRepository.refresh()

        // A failed driver load is recognised by its FailRepoRes type, while the customer and
        // preference results are checked through isSuccess.
        if (driverLoadResult is FailRepoRes) {
            onLoadFailed("driver")
            return StartupResult.DRIVER_LOAD_ERROR
        }

        val customerLoadResult = customerRepository.refresh()


        if (!customerLoadResult.isSuccess) {
            onLoadFailed("customer")
            return StartupResult.CUSTOMER_LOAD_ERROR
        }

        val preferenceLoadResult = sessionManager.start()

        if (!preferenceLoadResult.isSuccess) {
            onLoadFailed("preferences for driver")
            return StartupResult.PREFERENCE_LOAD_ERROR
        }

        adminPreferences.adminActive = true

        adminPreferences.preferences.savePreference("admin_active_v2_key", true)

        // coroutineScope returns only after every child coroutine started inside it has finished,
        // so the services below start after that work is done.
        coroutineScope {
            AdminStartupCoroutine()
        }

        // The list bound under this qualifier is started in list order.
        val platformStartup = get<List<ManagedService>>(named("admin_session"))

        platformStartup.forEach {
            it.start()
        }


        TimeFormatter.start()

        return StartupResult.SUCCESS
    }


    /**
     * Clears the driver DAO data whichever load failed, including a customer or preference
     * failure.
     */
    private suspend fun onLoadFailed(what: String) {
        Timber.e("Admin startup -> failed to load $what")
        driverRepository.driverDao.deleteData()
    }
}

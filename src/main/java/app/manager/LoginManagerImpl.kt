/*
 * Logs a user in through the API and then chooses a startup mode. performLogin saves the returned
 * session and refreshes the driver; it refreshes the customer only when the driver is a manager.
 * It then starts driver mode, returns Idle, or checks the session. Both startup paths clear the
 * stored session when their tasks fail. The repositories are fetched from Koin only when first
 * used.
 */
package app.manager

import app.announcements.PaginatedSuccess
import app.api2.performCall
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.UserRepository
import app.api.FailedResult
import app.api.FailedStartupError
import app.api.OkResult
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.auth.Login
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LoginManagerImpl(
    private val api: TalsaTroApiService,
    private val sessionStore: UserRepository,
    private val managerService: EnumMapper<StartupResult>,
    private val authService: DataSource,
) : LoginManager, KoinComponent {

    /**
     * Each repository is fetched from Koin on first use and cached; SYNCHRONIZED means at most one
     * lookup happens across threads.
     */
    private val customerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CustomerRepo>()
    }

    private val driverLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DriverRepo>()
    }

    override suspend fun performLogin(login: Login): ModeResult {
        return when (val response = performCall {
            api.login(login)
        }) {
            is OkResult -> {
                val data = response.value

                sessionStore.saveUser(data, false)

                val driverRepo = driverLazy.value
                val refreshResult = driverRepo.refresh()
                // Any refresh outcome other than CacheSuccess ends the login with FailedStartupError.
                refreshResult as? PaginatedSuccess<Driver> ?: return ModeResult.Failure(FailedStartupError())

                // The login continues only after the driver refresh succeeded, so the driver data
                // here is present.
                val driver = refreshResult.data
                val driverHasManagerMode = driver.isManager == true

                // Example: if isManager is null or false, this is false, the customer is never
                // refreshed, and driver mode starts. If the customer refresh gives no data, login
                // ends with FailedStartupError.
                val customerHasManagerMode = if (driverHasManagerMode) {
                    val customer = customerLazy.value.refresh().data
                        ?: return ModeResult.Failure(FailedStartupError())
                    customer.isManagerModeEnabled()
                } else false

                // A manager with a current route gets Idle; a manager without one gets Failure or
                // Loading from checkSession.
                when {
                    // No manager mode
                    !customerHasManagerMode -> startDriverMode()
                    // Manager who is driving
                    driver.currentRoute != null -> ModeResult.Idle()
                    else -> checkSession()
                }
            }

            is FailedResult -> ModeResult.Failure(response.error)
        }
    }

    override suspend fun startDriverMode(): ModeResult {
        // If the startup tasks fail, the stored session is cleared before the failure is returned.
        return if (authService.performStartupTasks().failed) {
            sessionStore.clearSession()

            ModeResult.Failure(FailedStartupError())
        } else ModeResult.Success()
    }

    override suspend fun checkSession(): ModeResult {
        // If the mapped result is failed, the session is cleared and the call returns Failure;
        // otherwise it returns Loading.
        return when (managerService.toEnum().failed) {
            true -> {
                sessionStore.clearSession()

                ModeResult.Failure(FailedStartupError())
            }
            false -> ModeResult.Loading()
        }
    }
}

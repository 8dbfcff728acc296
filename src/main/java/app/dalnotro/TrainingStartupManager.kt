package app.dalnotro

import app.manager.DataSource
import app.manager.StartupResult
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.announcements.PaginatedSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject

class TrainingStartupManager : DataSource {

    private val driverUseCase : Lazy<DriverRepo> = inject()
    private val customerUseCase : Lazy<CustomerRepo> = inject()

    val loadingState = MutableStateFlow(false)
    override val repository get() = loadingState

    override suspend fun performStartupTasks(): StartupResult {
        // A run is already in progress
        if (loadingState.value) return StartupResult.LOADING
        loadingState.value = true
        try {
            val driver = driverUseCase.value.refresh()
            // Anything other than PaginatedSuccess counts as a failed driver load, and the customer is then
            // not loaded.
            if (driver !is PaginatedSuccess<*>) return StartupResult.DRIVER_LOAD_ERROR

            val customer = customerUseCase.value.refresh()
            if (customer.isSuccess.not()) {
                customer.error?.let { err -> timber.log.Timber.e(err.exception) }
                return StartupResult.CUSTOMER_LOAD_ERROR
            }

            // The flag is cleared here, and also in finally on every other exit path.
            loadingState.value = false
            return StartupResult.SUCCESS
        } finally {
            loadingState.value = false
        }
    }
}

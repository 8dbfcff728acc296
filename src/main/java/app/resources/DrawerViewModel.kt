/*
 * Shared view-model state for the navigation drawer: the current customer and driver, a loading
 * holder, a driver flow and a flow that signals drawer opening. The three repositories are
 * resolved lazily through Koin on first access and are read by launchAnalytics. openDrawer hands
 * off to the top-level openDrawer job, which emits true on drawerDelegate.
 */
package app.resources

import app.api2.createConflatedChannel
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.UserRepository
import app.ui2.newStateHolder
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.Driver
import com.talsatro.ui.BaseViewModel
import timber.log.Timber
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject

open class DrawerViewModel : BaseViewModel() {

    var customer: Customer? = null
    var driver: Driver? = null
    val loadingState = newStateHolder(null)
    val driverState = MutableStateFlow<Driver?>(null)
    val drawerDelegate: MutableSharedFlow<Boolean> = createConflatedChannel()

    val sessionRepository: DriverRepo by inject()
    val userRepository: CustomerRepo by inject()
    val preferences: UserRepository by inject()

    open fun openDrawer() {
        launchMain { openDrawer(this@DrawerViewModel) }
    }

    fun logCustomer(customer: Customer?) {
        Timber.v("Customer = ${customer?.id}")
        // Customer or id missing, so the property is set to 0.
        messageBus.setUserProperty("customer", customer?.id ?: 0)
    }
}

/*
 * Holds the dashboard's combined state types and reloads its sources through Koin-injected
 * repositories. refresh runs each source in a fixed order, and one step depends on data read
 * partway through. Other files merge the results into Data and ChecklistData.
 */
package app.alrilio.repo

import app.announcements.SessionAndTrainingRepo
import app.manager.WorkedShiftManager
import app.managers.DvirChecksProvider
import app.managers.SessionFactory
import app.managers.StopUpdateHandler
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.collectAll
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.training.SessionAndTrainingModule
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DashboardRepo : KoinComponent {

    /**
     * The route is nullable because a day with no route still produces dashboard data instead of
     * an error.
     */
    data class Data(
        val driver: Driver,
        val route: AlriLioAndStops?,
        val customer: Customer,
        val shiftStarted: Boolean,
        val checklist: ChecklistData,
    )

    data class ChecklistData(
        val sessionAndTrainings: List<SessionAndTrainingModule>,
        val dvirData: DvirChecksProvider.DvirData,
    )

    /**
     * Each dependency is resolved lazily through Koin when it is first accessed.
     */
    private val driverRepo: DriverRepo by inject()
    private val dvirRepo: StopUpdateHandler by inject()
    private val customerRepo: CustomerRepo by inject()
    private val podRepo: SessionFactory by inject()
    private val routeRepo: WorkedShiftManager by inject()
    private val sessionSource: SessionAndTrainingRepo by inject()
    private val dvirDataSource: DvirChecksProvider by inject()

    /**
     * The driver and DVIR fetches run one after another and are awaited before the customer is
     * read.
     */
    suspend fun refresh() {
        driverRepo.refresh()
        dvirRepo.fetchRoute()

        /**
         * The customer is read before customerRepo.refresh runs, so the POD decision uses the
         * customer data already held. Null data or isPODEnabled returning false skips the POD
         * fetch.
         */
        val customer = customerRepo.collectAll().data
        if (customer?.isPODEnabled() == true) {
            podRepo.fetchRoute()
        }

        /**
         * The customer is refreshed last, so fresher customer data only affects the POD decision
         * on a later call.
         */
        customerRepo.refresh()
    }
}
